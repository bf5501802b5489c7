package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * One error of an API response; the key names the failed rule, for example "zip.invalid".
 */
public class APIError {

    /**
     * Stays null when the error object has no "key" entry, since Gson skips missing keys.
     */
    @SerializedName("key")
    private String key;

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "APIError{" +
                "key='" + key + '\'' +
                '}';
    }
}
