package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login reply; it carries the id of the signed-in user.
 */
public class LoginResponse extends APIResponse<LoginResponse, LoginResponse.Data> {

    public static class Data extends APIResponse.Data {

        /**
         * Null when the reply lacks user_id; check it before using it.
         */
        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
