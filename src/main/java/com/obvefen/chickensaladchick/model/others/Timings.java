/*
 * Holds seven opening-hours strings that Gson reads one per weekday key, with getters and a
 * toString that lists the days from Monday to Sunday.
 */
package com.obvefen.chickensaladchick.model.others;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store's opening hours, one display string per weekday.
 */
public class Timings implements Serializable {

    /**
     * Nothing here parses the strings into times, so whatever format the server sends is passed
     * through as it is, and a day missing from the reply stays null.
     */
    @SerializedName("monday")
    private String monday;
    @SerializedName("tuesday")
    private String tuesday;
    @SerializedName("wednesday")
    private String wednesday;
    @SerializedName("thursday")
    private String thursday;
    @SerializedName("friday")
    private String friday;
    @SerializedName("saturday")
    private String saturday;
    @SerializedName("sunday")
    private String sunday;

    /**
     * The getters are ordered alphabetically, not by weekday, so pair each one by name when wiring
     * it to a view.
     */
    public String getFriday() {
        return friday;
    }

    public String getMonday() {
        return monday;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    @Override
    public String toString() {
        return "Timings{" +
                "monday='" + monday + '\'' +
                ", tuesday='" + tuesday + '\'' +
                ", wednesday='" + wednesday + '\'' +
                ", thursday='" + thursday + '\'' +
                ", friday='" + friday + '\'' +
                ", saturday='" + saturday + '\'' +
                ", sunday='" + sunday + '\'' +
                '}';
    }
}
