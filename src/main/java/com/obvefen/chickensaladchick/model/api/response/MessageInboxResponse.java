/*
 * Page of inbox messages read by Gson from the data object: messages holds this page's rows and
 * pagination the cursor for the next request.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of a page of inbox messages; a null pagination marks the last page.
 */
public class MessageInboxResponse extends APIResponse<MessageInboxResponse, MessageInboxResponse.Data> {

    public static class Data extends APIResponse.Data {

        @SerializedName("messages")
        private ArrayList<MessageInboxData> messages;
        /**
         * Kept as an opaque string and only read back through getPagination.
         */
        @SerializedName("pagination")
        private String pagination;

        /**
         * Returns the parsed list itself; it is null, not empty, when the messages key is absent.
         */
        public ArrayList<MessageInboxData> getMessages() {
            return messages;
        }

        public String getPagination() {
            return pagination;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "messages=" + messages +
                    ", pagination='" + pagination + '\'' +
                    '}';
        }
    }
}
