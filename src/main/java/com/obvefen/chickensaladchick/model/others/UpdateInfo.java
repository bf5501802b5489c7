/*
 * Describes the latest app release as read from JSON: build number, version number and whether the
 * update is mandatory. KEY and getKEY expose the constant name under which this data is looked up.
 */
package com.obvefen.chickensaladchick.model.others;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    /**
     * Constant lookup name, also returned by the static getKEY.
     */
    public static final String KEY = "update_info_android";

    /**
     * Both build and version numbers are kept as text, so any ordering between versions has to be
     * worked out by the caller.
     */
    @SerializedName("current_build_number")
    private String currentBuildNumber;

    @SerializedName("current_version_number")
    private String currentVersionNumber;

    /**
     * A primitive, so when the JSON leaves this key out it stays false and the update is treated
     * as optional.
     */
    @SerializedName("is_mandatory_update")
    private boolean isMandatoryUpdate;

    /**
     * The no-argument constructor lets Gson create the object and keep field defaults for missing
     * keys.
     */
    public UpdateInfo() {

    }

    public String getCurrentBuildNumber() {
        return currentBuildNumber;
    }

    public String getCurrentVersionNumber() {
        return currentVersionNumber;
    }

    public boolean isMandatoryUpdate() {
        return isMandatoryUpdate;
    }

    public void setCurrentBuildNumber(String currentBuildNumber) {
        this.currentBuildNumber = currentBuildNumber;
    }

    public void setCurrentVersionNumber(String currentVersionNumber) {
        this.currentVersionNumber = currentVersionNumber;
    }

    public void setMandatoryUpdate(boolean mandatoryUpdate) {
        isMandatoryUpdate = mandatoryUpdate;
    }

    public static String getKEY() {
        return KEY;
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "currentBuildNumber='" + currentBuildNumber + '\'' +
                ", currentVersionNumber='" + currentVersionNumber + '\'' +
                ", isMandatoryUpdate=" + isMandatoryUpdate +
                '}';
    }
}
