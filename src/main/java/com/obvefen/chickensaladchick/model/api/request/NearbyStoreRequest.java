package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the store search; source is "fav", "coord" or "zip" and says which of the other fields
 * the search uses.
 */
public class NearbyStoreRequest {

    @SerializedName("source")
    private String source;
    @SerializedName("zipcode")
    private String zipCode;
    /**
     * Boxed, so a search without coordinates sends them as null.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    /**
     * Fields are stored as given; nothing checks them against source.
     */
    public NearbyStoreRequest(String source, String zipCode, Double latitude, Double longitude) {
        this.source = source;
        this.zipCode = zipCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // The output holds the zip code and coordinates, so logging it records the user's
        // location.
        return "NearbyStoreRequest{" +
                "source='" + source + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
