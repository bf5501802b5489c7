package com.obvefen.chickensaladchick.model.api.response;

/**
 * Reply to opening or deleting one message; callers only check that data is present.
 */
public class MessageInboxDetailsResponse extends APIResponse<MessageInboxDetailsResponse, MessageInboxDetailsResponse.Data> {

    /**
     * Gson still creates this empty object whenever the reply has data.
     */
    public static class Data extends APIResponse.Data {
    }
}
