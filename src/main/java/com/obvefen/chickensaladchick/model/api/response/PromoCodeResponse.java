package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an applied promo code; the outcome is the text shown to the user.
 */
public class PromoCodeResponse extends APIResponse<PromoCodeResponse, PromoCodeResponse.Data> {

    public static class Data extends APIResponse.Data {

        /**
         * Shown as it is; null when the reply has no outcome key.
         */
        @SerializedName("outcome")
        private String outcome;

        public String getOutcome() {
            return outcome;
        }
    }
}
