package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a page of the user's activity, grouped by date, with the cursor of the next page.
 */
public class ActivityResponse extends APIResponse<ActivityResponse, ActivityResponse.Data> {

    /**
     * Hides APIResponse.Data by name; the outer extends clause binds this nested class as the
     * payload type.
     */
    public static class Data extends APIResponse.Data {

        /**
         * Null when the page carries no activities key.
         */
        @SerializedName("activities")
        private List<ActivityDateItemResponse> activities;
        /**
         * The cursor sent back to fetch the next page.
         */
        @SerializedName("pagination")
        private String pagination;

        public List<ActivityDateItemResponse> getActivities() {
            return activities;
        }

        public String getPagination() {
            return pagination;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "activities=" + activities +
                    ", pagination='" + pagination + '\'' +
                    '}';
        }
    }
}
