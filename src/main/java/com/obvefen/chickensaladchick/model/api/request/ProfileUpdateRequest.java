/*
 * Mutable body for the profile update call: callers fill only the fields they change through the
 * setters, and Gson turns the object into JSON, taking keys from field names except for the two
 * annotated fields. There are no getters, so the values can be read back only through toString.
 */
package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a profile update. Fields without an annotation carry their JSON key as their name; a
 * field never set goes out as null.
 */
public class ProfileUpdateRequest {

    /**
     * Underscored names are the JSON keys, so renaming these fields changes what the server
     * receives.
     */
    private String first_name;
    private String last_name;
    private String email;
    /**
     * "m" or "f".
     */
    private String gender;
    /**
     * "yyyy-MM-dd", or "" when cleared.
     */
    private String dob;
    /**
     * Alpha-3 country code, or "" when cleared.
     */
    private String country;
    private String state;
    private String address;
    private String city;
    private String phone_number;
    /**
     * Java name zip, JSON key zipcode; filled by setZip.
     */
    @SerializedName("zipcode")
    private String zip;
    /**
     * Sent under favorite_store and filled through setFavoriteStore.
     */
    @SerializedName("favorite_store")
    private String favoriteStore;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFavoriteStore(String favoriteStore) {
        this.favoriteStore = favoriteStore;
    }

    /**
     * Setter names keep the underscores of their fields.
     */
    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Null fields print as quoted text, so an unset city shows as city='null', which looks the
        // same as a city whose text is null.
        return "ProfileUpdateRequest{" +
                "first_name='" + first_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", email='" + email + '\'' +
                ", gender='" + gender + '\'' +
                ", dob='" + dob + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", phone_number='" + phone_number + '\'' +
                ", zip='" + zip + '\'' +
                ", favoriteStore='" + favoriteStore + '\'' +
                '}';
    }
}
