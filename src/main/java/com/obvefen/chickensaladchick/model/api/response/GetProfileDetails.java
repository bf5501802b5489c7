package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the full profile shown on the profile screen. Fields without an annotation carry
 * their JSON key as their name.
 */
public class GetProfileDetails extends APIResponse<GetProfileDetails, GetProfileDetails.Data> {

    /**
     * Hides APIResponse.Data by name; the Data in the outer extends clause refers to this class.
     */
    public static class Data extends APIResponse.Data {

        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        /**
         * "m", "f" or another value for any other gender.
         */
        private String gender;
        /**
         * Date of birth as "yyyy-MM-dd".
         */
        private String dob;
        /**
         * Snake-case names like this one are the JSON keys themselves, so renaming the field
         * breaks parsing.
         */
        private String phone_number;
        /**
         * Every field stays null when its key is missing from the reply; none gets a default.
         */
        private String email;
        private String city;
        private String address;
        /**
         * A String, so leading zeros are kept.
         */
        private String zipcode;
        /**
         * Kept as the string the server sends; nothing here checks it against the store list.
         */
        private String favorite_store;
        /**
         * Alpha-3 country code, for example "USA".
         */
        private String country;
        /**
         * Alpha-2 code for a US state, the state's name elsewhere.
         */
        private String state;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getDob() {
            return dob;
        }

        public String getEmail() {
            return email;
        }

        /**
         * The getter keeps the key's snake case, but Gson reads fields, so renaming the getter
         * does not affect parsing.
         */
        public String getFavorite_store() {
            return favorite_store;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getGender() {
            return gender;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getState() {
            return state;
        }

        public String getZipcode() {
            return zipcode;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", dob='" + dob + '\'' +
                    ", phone_number='" + phone_number + '\'' +
                    ", email='" + email + '\'' +
                    ", city='" + city + '\'' +
                    ", address='" + address + '\'' +
                    ", zipcode='" + zipcode + '\'' +
                    ", favorite_store='" + favorite_store + '\'' +
                    ", country='" + country + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }
    }
}
