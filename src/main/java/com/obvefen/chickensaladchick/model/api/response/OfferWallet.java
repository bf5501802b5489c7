package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import app.ui.form.ListItem;

/**
 * One offer in the user's wallet, parsed by Gson and shown directly as a list row.
 */
public class OfferWallet implements ListItem<OfferWallet> {

    /**
     * The row type of every wallet offer.
     */
    public static final int TYPE = 1;

    /**
     * Not Serializable, unlike MessageInboxData, so it cannot go into a Bundle as it is.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * ISO date string; null when the offer does not expire.
     */
    @SerializedName("expires")
    private String expires;
    /**
     * Null when the key is missing; image loading must allow for that.
     */
    @SerializedName("image_url")
    private String imageUrl;

    public String getExpires() {
        return expires;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "OfferWallet{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", expires='" + expires + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    /**
     * The offer is its own payload.
     */
    @Override
    public OfferWallet get() {
        return this;
    }

    /**
     * Same value as MessageInboxData.TYPE; both lists use row type 1.
     */
    @Override
    public int getItemType() {
        return TYPE;
    }
}
