/*
 * Gson-mapped API response that carries a page of offer-wallet entries and the server's total
 * record count. Both sit in a nested Data class, which is bound to the generic APIResponse base
 * through its second type argument.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OfferWalletResponse extends APIResponse<OfferWalletResponse, OfferWalletResponse.Data> {

    public static class Data extends APIResponse.Data {

        @SerializedName("total_records")
        private Integer totalRecords;
        /**
         * Bound to the JSON key "offers". Its setter is named setRewards, so code that fills it by
         * hand calls that method.
         */
        @SerializedName("offers")
        private ArrayList<OfferWallet> offerWallets;

        public ArrayList<OfferWallet> getOfferWallets() {
            return offerWallets;
        }

        public Integer getTotalRecords() {
            return totalRecords;
        }

        public void setRewards(ArrayList<OfferWallet> offerWallets) {
            this.offerWallets = offerWallets;
        }

        public void setTotalRecords(Integer totalRecords) {
            this.totalRecords = totalRecords;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "totalRecords=" + totalRecords +
                    ", offerWallets=" + offerWallets +
                    '}';
        }
    }

}
