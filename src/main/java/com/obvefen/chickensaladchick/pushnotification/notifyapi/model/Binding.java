package com.obvefen.chickensaladchick.pushnotification.notifyapi.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the push binding registration sent by BindingClient: who the device belongs to, its
 * push token as the address and the kind of binding ("fcm"). Null fields are left out.
 */
public class Binding {

    @JsonProperty("identity")
    private String identity;
    @JsonProperty("endpoint")
    private String endpoint;
    /**
     * The keys "Address" and "BindingType" are capitalised unlike "identity" and "endpoint"; keep
     * each casing exactly.
     */
    @JsonProperty("Address")
    private String address;
    @JsonProperty("BindingType")
    private String bindingType;

    /**
     * There is no no-argument constructor and there are no getters; Jackson writes the annotated
     * private fields.
     */
    public Binding(String identity, String endpoint, String address, String bindingType) {
        this.identity = identity;
        this.endpoint = endpoint;
        this.address = address;
        this.bindingType = bindingType;
    }

    @Override
    public String toString() {
        return "Binding{" +
                "identity='" + identity + '\'' +
                ", endpoint='" + endpoint + '\'' +
                ", address='" + address + '\'' +
                ", bindingType='" + bindingType + '\'' +
                '}';
    }
}
