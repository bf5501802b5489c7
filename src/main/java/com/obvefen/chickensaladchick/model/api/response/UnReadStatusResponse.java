/*
 * Gson-mapped API response with a single flag saying whether unread items exist. The flag sits in
 * a nested ResponseData bound to APIResponse.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

public class UnReadStatusResponse extends APIResponse<UnReadStatusResponse, UnReadStatusResponse.ResponseData> {


    public static class ResponseData extends APIResponse.Data {
        /**
         * Primitive, so a missing unread key reads as false.
         */
        @SerializedName("unread")
        private boolean unRead;

        public boolean getUnRead() {
            return unRead;
        }

        public void setUnRead(boolean unRead) {
            this.unRead = unRead;
        }
    }
}
