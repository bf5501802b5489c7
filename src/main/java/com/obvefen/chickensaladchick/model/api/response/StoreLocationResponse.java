/*
 * Gson-mapped API response listing store locations as StoreDetails, with the total record count
 * and a separate favourite store. All three are held in a nested Data class bound to APIResponse
 * through the type arguments.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.obvefen.chickensaladchick.model.others.StoreDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreLocationResponse extends APIResponse<StoreLocationResponse, StoreLocationResponse.Data> {

    public static class Data extends APIResponse.Data {
        @SerializedName("total_records")
        private Integer totalRecords;
        /**
         * Starts as null and stays null when the stores key is absent, so check it before
         * iterating.
         */
        @SerializedName("stores")
        private List<StoreDetails> stores = null;

        /**
         * A separate object from the stores list. Nothing here ensures it also appears in that
         * list, and it is null when favorite_store is missing.
         */
        @SerializedName("favorite_store")
        private StoreDetails favoriteStore;

        public StoreDetails getFavoriteStore() {
            return favoriteStore;
        }

        public List<StoreDetails> getStores() {
            return stores;
        }

        public Integer getTotalRecords() {
            return totalRecords;
        }

        public void setFavoriteStore(StoreDetails favoriteStore) {
            this.favoriteStore = favoriteStore;
        }

        public void setStores(List<StoreDetails> stores) {
            this.stores = stores;
        }

        public void setTotalRecords(Integer totalRecords) {
            this.totalRecords = totalRecords;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "favoriteStore=" + favoriteStore +
                    ", totalRecords=" + totalRecords +
                    ", stores=" + stores +
                    '}';
        }
    }


}
