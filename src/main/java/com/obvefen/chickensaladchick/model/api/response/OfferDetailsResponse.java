package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a redeemed offer: its code, when it expires and the server's time, and the offer
 * itself.
 */
public class OfferDetailsResponse extends APIResponse<OfferDetailsResponse, OfferDetailsResponse.Data> {

    public static class Data extends APIResponse.Data {

        /**
         * Both times are kept as the server's strings, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
         */
        @SerializedName("expires")
        private String expires;
        /**
         * Same format as expires, so one pattern parses both strings.
         */
        @SerializedName("server_date_time")
        private String serverDateTime;
        /**
         * The redemption code as sent; null when the key is missing.
         */
        @SerializedName("code")
        private String code;
        /**
         * The offer carries the same fields as a reward.
         */
        @SerializedName("offer")
        private Rewards offerDetails;

        public String getCode() {
            return code;
        }

        public String getExpires() {
            return expires;
        }

        /**
         * Returns a Rewards rather than a class of its own, so changes to Rewards also change how
         * offers parse.
         */
        public Rewards getOfferDetails() {
            return offerDetails;
        }

        public String getServerDateTime() {
            return serverDateTime;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "expires='" + expires + '\'' +
                    ", serverDateTime='" + serverDateTime + '\'' +
                    ", code='" + code + '\'' +
                    ", offerDetails=" + offerDetails +
                    '}';
        }
    }
}
