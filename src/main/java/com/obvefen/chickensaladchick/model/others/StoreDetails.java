/*
 * Holds one store record mapped from JSON by Gson through the @SerializedName keys, and exposes it
 * as a list item of the app's form list. Because every field is a boxed or reference type, a key
 * missing from the JSON leaves its field null rather than zero or false, so callers must
 * null-check values such as id, latitude or favorite. The getters and setters only read and write
 * the fields, and each instance reports the same fixed item type.
 */
package com.obvefen.chickensaladchick.model.others;

import app.ui.form.ListItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets a store be passed whole, for example in an Intent or Bundle, as long as
 * Distance and Timings can be serialized as well.
 */
public class StoreDetails implements ListItem<StoreDetails>, Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zipcode")
    private Integer zipcode;
    @SerializedName("country")
    private String country;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("website")
    private String website;
    @SerializedName("olo_slug")
    private String oloSlug;
    @SerializedName("distance")
    private Distance distance;
    @SerializedName("favorite")
    private Boolean favorite;
    @SerializedName("timings")
    private Timings timings;

    /**
     * Lists every field, printing null fields as "null" and using the toString of Distance and
     * Timings for the nested objects.
     */
    @Override
    public String toString() {
        return "StoreDetails{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipcode=" + zipcode +
                ", country='" + country + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", website='" + website + '\'' +
                ", oloSlug='" + oloSlug + '\'' +
                ", distance=" + distance +
                ", favorite=" + favorite +
                ", timings=" + timings +
                '}';
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Distance getDistance() {
        return distance;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Integer getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getOloSlug() {
        return oloSlug;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getState() {
        return state;
    }

    public Timings getTimings() {
        return timings;
    }

    public String getWebsite() {
        return website;
    }

    public Integer getZipcode() {
        return zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOloSlug(String oloSlug) {
        this.oloSlug = oloSlug;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimings(Timings timings) {
        this.timings = timings;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setZipcode(Integer zipcode) {
        this.zipcode = zipcode;
    }

    /**
     * Returns this same instance, so the list item and its payload are one object.
     */
    @Override
    public StoreDetails get() {
        return this;
    }

    /**
     * Item type shared by all store rows; getItemType returns it for every instance, 1 in each
     * case.
     */
    public static final int TYPE = 1;

    public void setItemType(int type) {

    }

    /**
     * Ignores any value given to setItemType and always answers TYPE.
     */
    @Override
    public int getItemType() {
        return TYPE;
    }
}
