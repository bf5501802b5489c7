/*
 * Keeps a user's id, names and points, either filled by plain setters or built through the nested
 * Builder. The Builder records a flag for each value that was explicitly set, and the private
 * constructor copies only those flagged values, so unset values keep their defaults.
 * getBasicProfile turns the names and points into a new GetBasicProfile response object.
 */
package com.obvefen.chickensaladchick.model.others;

import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;

public class User {
    private String userId;
    private String firstName;
    private String lastName;
    private int points;

    /**
     * Builds a fresh response each call, passing 200 as the first argument and the current names
     * and points as profile data; userId is not included.
     */
    public GetBasicProfile getBasicProfile() {
        return new GetBasicProfile(200,
                new GetBasicProfile.ProfileData(firstName, lastName, points));
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getPoints() {
        return points;
    }

    public String getUserId() {
        return userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public User() {
    }

    /**
     * Copies a value only when its flag is set, so for new Builder().setPoints(5).build() the
     * result has points 5 while userId and both names stay null. A null builder gives an empty
     * user.
     */
    private User(Builder builder) {
        if (builder == null) {
            return;
        }
        if (builder.updateId)
            userId = builder.userId;
        if (builder.updateFirstName)
            firstName = builder.firstName;
        if (builder.updateLastName)
            lastName = builder.lastName;
        if (builder.updatePoints)
            points = builder.points;
    }

    /**
     * Each setter stores its value and marks it as set, so passing null or 0 still counts and
     * overrides the default. Setters return the builder for chaining, and build can be called more
     * than once, each time making a new User.
     */
    public static class Builder {
        private String userId;
        private String firstName;
        private String lastName;
        private int points;

        /**
         * Update flags, one per value, that the private User constructor checks before copying.
         */
        private boolean updateId;
        private boolean updateFirstName;
        private boolean updateLastName;
        private boolean updatePoints;

        public User build() {
            return new User(this);
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public int getPoints() {
            return points;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isUpdateFirstName() {
            return updateFirstName;
        }

        public boolean isUpdateId() {
            return updateId;
        }

        public boolean isUpdateLastName() {
            return updateLastName;
        }

        public boolean isUpdatePoints() {
            return updatePoints;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            updateFirstName = true;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            updateLastName = true;
            return this;
        }

        public Builder setPoints(int points) {
            this.points = points;
            updatePoints = true;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            updateId = true;
            return this;
        }

    }
}
