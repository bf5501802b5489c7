/*
 * Response of the basic profile call; Gson builds it through the no-argument constructor, while
 * the two-argument one lets code create a ready response from a status and ProfileData without
 * parsing anything.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the basic profile: the user's name and available points.
 */
public class GetBasicProfile extends APIResponse<GetBasicProfile, GetBasicProfile.ProfileData> {

    /**
     * Declaring the two-argument constructor removes the default one, so this one keeps
     * newInstance in APIResponse.createInstance and Gson construction working.
     */
    public GetBasicProfile() {
    }

    public GetBasicProfile(int status, ProfileData data) {
        super(status, data);
    }

    public static class ProfileData extends APIResponse.Data {

        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        /**
         * A primitive, so a missing key reads as 0 points.
         */
        @SerializedName("available_points")
        private int availablePoints;

        /**
         * Stores the values unchanged, with no check for null names or negative points.
         */
        public ProfileData(String firstName, String lastName, int availablePoints) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.availablePoints = availablePoints;
        }

        public int getAvailablePoints() {
            return availablePoints;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        @Override
        public String toString() {
            return "ProfileData{" +
                    "firstName='" + firstName + '\'' +
                    ", lastName='" + lastName + '\'' +
                    ", availablePoints=" + availablePoints +
                    '}';
        }
    }
}
