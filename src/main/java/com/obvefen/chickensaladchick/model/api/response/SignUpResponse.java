package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the sign-up reply; also built locally with a status (8 no Firebase user, -1
 * failure) and the exception of a failed step.
 */
public class SignUpResponse extends APIResponse<SignUpResponse, SignUpResponse.Data> {

    /**
     * Gson and createInstance need this, because the other declared constructors remove the
     * implicit default.
     */
    public SignUpResponse() {
    }

    public SignUpResponse(int status) {
        super(status);
    }

    /**
     * The exception becomes the response's throwable.
     */
    public SignUpResponse(int status, Exception e) {
        super(status, e);
    }

    public static class Data extends APIResponse.Data {

        @SerializedName("user_id")
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
