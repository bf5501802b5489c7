package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a reward purchase: the reward and the store id that came with it.
 */
public class PurchaseRewardRequest {

    @SerializedName("reward_id")
    private String rewardId;
    /**
     * The Java name is storeId, but the annotation sends it as reward_store_id.
     */
    @SerializedName("reward_store_id")
    private String storeId;

    public PurchaseRewardRequest(String rewardId, String storeId) {
        this.rewardId = rewardId;
        this.storeId = storeId;
    }
}
