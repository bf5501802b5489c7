/*
 * Date header row for a list, identified by the fixed item type TYPE.
 */
package com.obvefen.chickensaladchick.model.others;

import app.ui.form.ListItem;

public class ActivityDate implements ListItem<ActivityDate> {

    /**
     * 1000 keeps it apart from ActivityEvent's -1000 and Rewards' 1. get returns null for this
     * type.
     */
    public static final int TYPE = 1000;

    private String date;

    public ActivityDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public void setItemType(int itemType) {

    }

    @Override
    public ActivityDate get() {
        return null;
    }
}
