/*
 * Gson-mapped result of spending points on a reward. Data holds the offer identifier, the amount
 * spent, the balance left afterwards and an expiry value kept as the raw JSON string. The class
 * passes itself and Data as type arguments to APIResponse, which is how the base type is tied to
 * this payload.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

public class PurchaseRewardResponse extends APIResponse<PurchaseRewardResponse, PurchaseRewardResponse.Data> {

    public static class Data extends APIResponse.Data {

        @SerializedName("offer_id")
        private String offerId;
        @SerializedName("amount_spent")
        private Integer amountSpent;
        /**
         * Boxed Integer, so a missing remaining_balance key leaves null rather than 0; unboxing it
         * without a check can throw.
         */
        @SerializedName("remaining_balance")
        private Integer remainingBalance;
        /**
         * Kept as unparsed text; no date conversion happens in this class.
         */
        @SerializedName("expires")
        private String expires;

        public Integer getAmountSpent() {
            return amountSpent;
        }

        public String getExpires() {
            return expires;
        }

        public String getOfferId() {
            return offerId;
        }

        public Integer getRemainingBalance() {
            return remainingBalance;
        }

        public void setAmountSpent(Integer amountSpent) {
            this.amountSpent = amountSpent;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }

        public void setOfferId(String offerId) {
            this.offerId = offerId;
        }

        public void setRemainingBalance(Integer remainingBalance) {
            this.remainingBalance = remainingBalance;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "offerId='" + offerId + '\'' +
                    ", amountSpent=" + amountSpent +
                    ", remainingBalance=" + remainingBalance +
                    ", expires='" + expires + '\'' +
                    '}';
        }
    }
}
