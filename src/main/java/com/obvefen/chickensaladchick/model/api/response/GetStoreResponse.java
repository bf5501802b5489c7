/*
 * Gson fills stores from the stores key of the data object; getStores returns that same ArrayList,
 * so changes by a caller show in the response, and it is null when the key is missing.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.obvefen.chickensaladchick.model.others.Store;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the store names offered as favourite store.
 */
public class GetStoreResponse extends APIResponse<GetStoreResponse, GetStoreResponse.Data> {

    public static class Data extends APIResponse.Data {

        @SerializedName("stores")
        private ArrayList<Store> stores;

        public ArrayList<Store> getStores() {
            return stores;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "stores=" + stores +
                    '}';
        }
    }
}
