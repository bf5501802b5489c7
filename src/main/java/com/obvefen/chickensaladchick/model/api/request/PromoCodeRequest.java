package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the promo code call: the code as the user typed it.
 */
public class PromoCodeRequest {

    @SerializedName("promo_code")
    private String promoCode;

    /**
     * The code is stored as given, without trimming or a case change.
     */
    public PromoCodeRequest(String promoCode) {
        this.promoCode = promoCode;
    }
}
