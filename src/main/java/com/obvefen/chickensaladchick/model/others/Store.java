package com.obvefen.chickensaladchick.model.others;

import com.google.gson.annotations.SerializedName;

import app.shared.contracts.Labeled;

/**
 * A store name for the favourite store picker: the id is the value and the name is the label.
 */
public class Store implements Labeled<Store> {

    /**
     * Null when the key is missing; getCode then returns null as the picker value.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    @Override
    public String getCode() {
        // The id is the value a selection stores; the name is only shown.
        return id;
    }

    @Override
    public Store getData() {
        return this;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String toString() {
        return "Store{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
