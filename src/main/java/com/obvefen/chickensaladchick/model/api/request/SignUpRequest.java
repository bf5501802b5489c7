/*
 * Sign-up body built in two steps: Builder collects the form, build copies every builder field
 * into a new request through the private constructor, and setToken adds the token afterwards
 * because the builder has no token field. Gson writes the request's own field names or annotated
 * keys; only the two names and the token can be read back.
 */
package com.obvefen.chickensaladchick.model.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Body of the sign-up call, built with Builder; the Firebase ID token is set just before sending.
 * Fields without an annotation carry their JSON key as their name.
 */
public class SignUpRequest {

    /**
     * Never touched by the constructor, so it stays null until setToken is called.
     */
    private String token;
    private String first_name;
    private String last_name;
    private String gender;
    private String phone_number;
    /**
     * Alpha-3 country code, or null when none was picked.
     */
    private String country;
    private String address;
    private String city;
    private String state;
    @SerializedName("zipcode")
    private String zip;
    @SerializedName("favorite_store")
    private String favoriteStore;
    /**
     * "yyyy-MM-dd".
     */
    private String dob;

    /**
     * Copies field for field; builder names such as firstName and phoneNumber land in first_name
     * and phone_number, which become the JSON keys.
     */
    private SignUpRequest(Builder builder) {
        first_name = builder.firstName;
        last_name = builder.lastName;
        gender = builder.gender;
        phone_number = builder.phoneNumber;
        country = builder.country;
        address = builder.address;
        city = builder.city;
        state = builder.state;
        zip = builder.zip;
        favoriteStore = builder.favoriteStore;
        dob = builder.dob;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Collects the sign-up form; each setter returns the builder.
     */
    public static class Builder {
        /**
         * Builder field names never reach the JSON; only the request's fields do.
         */
        private String firstName;
        private String lastName;
        private String gender;
        private String phoneNumber;
        private String country;
        private String address;
        private String city;
        private String state;
        private String zip;
        private String favoriteStore;
        private String dob;

        /**
         * Each call makes a new request from the builder's current values, so later builder
         * changes do not alter a request already built.
         */
        public SignUpRequest build() {
            return new SignUpRequest(this);
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * Month is zero-based, as the date picker gives it, so January 5 1990 is (1990, 0, 5) and
         * is sent as "1990-01-05".
         */
        public Builder setDob(int year, int month, int day) {
            // Locale.US keeps the digits ASCII on any device; %04d pads the year, so year 990
            // would read 0990.
            this.dob = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            return this;
        }

        /**
         * Fills the field sent under favorite_store.
         */
        public Builder setFavStore(String favoriteStore) {
            this.favoriteStore = favoriteStore;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Both names are set together and stored as given, with no check for null or blank text.
         */
        public Builder setName(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setZip(String zip) {
            this.zip = zip;
            return this;
        }
    }
}
