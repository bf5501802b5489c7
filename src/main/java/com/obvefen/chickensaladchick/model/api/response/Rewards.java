/*
 * One reward catalogue entry, parsed by Gson from JSON and also shown as a row in a list through
 * ListItem. Every instance reports the fixed item type TYPE, and get returns the object itself, so
 * list code treats the entry as its own payload. Serializable allows whole instances to be
 * serialized.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;
import app.ui.form.ListItem;

import java.io.Serializable;

public class Rewards implements ListItem<Rewards>, Serializable {

    /**
     * View type 1, returned by getItemType for every reward row. A list that mixes other ListItem
     * kinds needs different values to tell them apart.
     */
    public static final int TYPE = 1;

    @SerializedName("id")
    private String id;
    @SerializedName("description")
    private String description;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * The JSON key reward_store_id is mapped to storeID, whose name differs from the key.
     */
    @SerializedName("reward_store_id")
    private String storeID;
    @SerializedName("terms")
    private String terms;
    /**
     * Boxed, so an absent price is null rather than 0.
     */
    @SerializedName("price")
    private Integer price;
    @SerializedName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getPrice() {
        return price;
    }

    public String getStoreID() {
        return storeID;
    }

    public String getTerms() {
        return terms;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Rewards{" +
                "id='" + id + '\'' +
                ", storeID='" + storeID + '\'' +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", description='" + description + '\'' +
                ", terms='" + terms + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }

    @Override
    public Rewards get() {
        return this;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    /**
     * Has no effect; the item type stays fixed at TYPE.
     */
    public void setItemType(int itemType) {

    }
}
