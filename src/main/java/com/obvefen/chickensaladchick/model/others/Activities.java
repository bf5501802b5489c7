/*
 * List row for an activity screen that pairs a view type and a date string with an
 * ActivityEventsResponse. It implements ListItem by returning the stored itemviewtype from
 * getItemType, so one class can produce rows of different view types chosen by the number passed
 * in.
 */
package com.obvefen.chickensaladchick.model.others;

import com.obvefen.chickensaladchick.model.api.response.ActivityEventsResponse;

import app.ui.form.ListItem;

public class Activities implements ListItem<Activities> {

    /**
     * Returned as the item type. Set it through the constructor or setItemviewtype; setItemType
     * has no effect.
     */
    private int itemviewtype;
    private String date;
    private ActivityEventsResponse activityEventsResponse;

    public Activities(int itemviewtype, String date, ActivityEventsResponse activityEventsResponse) {
        this.itemviewtype = itemviewtype;
        this.date = date;
        this.activityEventsResponse = activityEventsResponse;
    }

    public ActivityEventsResponse getActivityEventsResponse() {
        return activityEventsResponse;
    }

    public String getDate() {
        return date;
    }

    public int getItemviewtype() {
        return itemviewtype;
    }

    public void setActivityEventsResponse(ActivityEventsResponse activityEventsResponse) {
        this.activityEventsResponse = activityEventsResponse;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setItemviewtype(int itemviewtype) {
        this.itemviewtype = itemviewtype;
    }

    @Override
    public String toString() {
        return "Activities{" +
                "itemviewtype=" + itemviewtype +
                ", date='" + date + '\'' +
                ", activityEventsResponse=" + activityEventsResponse +
                '}';
    }

    @Override
    public int getItemType() {
        return getItemviewtype();
    }

    public void setItemType(int itemType) {

    }

    /**
     * Returns the same object, so the item is its own payload.
     */
    @Override
    public Activities get() {
        return this;
    }
}
