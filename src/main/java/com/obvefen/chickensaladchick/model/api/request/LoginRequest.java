package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call: the Firebase ID token of the signed-in user.
 */
public class LoginRequest {

    /**
     * Sent as "token"; renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("token")
    private String token;

    public LoginRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
