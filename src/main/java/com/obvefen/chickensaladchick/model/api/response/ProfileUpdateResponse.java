/*
 * Holds the profile fields that Gson reads from a profile update reply. They sit in the Data
 * payload of the shared APIResponse envelope, whose second type argument names this Data class.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the profile after an update: the favourite store and the e-mail address.
 */
public class ProfileUpdateResponse extends APIResponse<ProfileUpdateResponse, ProfileUpdateResponse.Data> {

    public static class Data extends APIResponse.Data {

        @SerializedName("favorite_store")
        private String favoriteStore;
        @SerializedName("email")
        private String email;

        public String getEmail() {
            return email;
        }

        public String getFavoriteStore() {
            return favoriteStore;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "favoriteStore='" + favoriteStore + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }
    }
}
