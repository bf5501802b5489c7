package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the online-ordering token, which is appended to the ordering page address.
 */
public class GetOLOTokenResponse extends APIResponse<GetOLOTokenResponse, GetOLOTokenResponse.TokenData> {

    public static class TokenData extends APIResponse.Data {

        /**
         * Null when the reply lacks a token; check it before appending it to an address.
         */
        @SerializedName("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
