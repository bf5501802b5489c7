/*
 * Carries the deal list that Gson reads into the Data payload of the common APIResponse envelope.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.obvefen.chickensaladchick.model.others.Deal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the deals shown on the home screen.
 */
public class UserDealsResponse extends APIResponse<UserDealsResponse, UserDealsResponse.Data> {

    public static class Data extends APIResponse.Data {

        /**
         * Gson builds one Deal per element of the "deals" array. A reply without the key leaves
         * this null rather than empty.
         */
        @SerializedName("deals")
        private ArrayList<Deal> deals;

        /**
         * Returns the held list itself, so changes made by a caller are seen by later readers.
         */
        public ArrayList<Deal> getDeals() {
            return deals;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "deals=" + deals +
                    '}';
        }
    }
}
