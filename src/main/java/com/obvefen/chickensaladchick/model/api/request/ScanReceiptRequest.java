package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a receipt scan: the code read from the receipt.
 */
public class ScanReceiptRequest {

    @SerializedName("code")
    private String code;

    /**
     * The code is stored as read, without trimming or checks.
     */
    public ScanReceiptRequest(String code) {
        this.code = code;
    }
}
