/*
 * Gson fills both fields from the date and events keys of one group; either stays null if its key
 * is missing, and the getters return the stored list itself rather than a copy.
 */
package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the activity list: the date and the events of that day.
 */
public class ActivityDateItemResponse {

    @SerializedName("date")
    private String date;
    /**
     * The Java name differs from the JSON key events.
     */
    @SerializedName("events")
    private List<ActivityEventsResponse> activityEventsResponses;

    public List<ActivityEventsResponse> getActivityEventsResponses() {
        return activityEventsResponses;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "ActivityDateItemResponse{" +
                "date='" + date + '\'' +
                ", activityEventsResponses=" + activityEventsResponses +
                '}';
    }
}
