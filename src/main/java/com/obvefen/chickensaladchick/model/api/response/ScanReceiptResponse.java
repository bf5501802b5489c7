/*
 * Gson-mapped reply to a receipt scan, giving the point totals before and after the scan. The
 * totals sit in a nested ResponseData class bound to APIResponse through the type arguments.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

public class ScanReceiptResponse extends APIResponse<ScanReceiptResponse, ScanReceiptResponse.ResponseData> {

    public static class ResponseData extends APIResponse.Data {

        /**
         * Primitive ints, so a missing key reads as 0 rather than null. The points a scan added
         * are currentPoints minus prevPoints, e.g. 120 - 100 = 20.
         */
        @SerializedName("previous_points")
        private int prevPoints;
        @SerializedName("current_points")
        private int currentPoints;

        public int getCurrentPoints() {
            return currentPoints;
        }

        public int getPrevPoints() {
            return prevPoints;
        }

        public void setCurrentPoints(int currentPoints) {
            this.currentPoints = currentPoints;
        }

        public void setPrevPoints(int prevPoints) {
            this.prevPoints = prevPoints;
        }

        @Override
        public String toString() {
            return "ResponseData{" +
                    "prevPoints=" + prevPoints +
                    ", currentPoints=" + currentPoints +
                    '}';
        }
    }

}
