package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the redeem call: the id of the wallet offer to redeem.
 */
public class RedeemRewardRequest {

    @SerializedName("offer_id")
    private String offerId;

    /**
     * Stored as given; nothing checks the id for null.
     */
    public RedeemRewardRequest(String offerId) {
        this.offerId = offerId;
    }
}
