/*
 * One entry in an activity feed: an event type string, title, subtitle, an int point change and a
 * creation time string. It is exposed as a list row with the fixed item type TYPE.
 */
package com.obvefen.chickensaladchick.model.others;

import app.ui.form.ListItem;

public class ActivityEvent implements ListItem<ActivityEvent> {

    public static final int TYPE = -1000;

    /**
     * Known values for type. The constructor accepts any string and does not check it against
     * these.
     */
    public static final String REWARD_ISSUED = "REWARD_ISSUED";
    public static final String REWARD_PURCHASED = "REWARD_PURCHASED";
    public static final String REWARD_REDEEMED = "REWARD_REDEEMED";
    public static final String POINTS_AWARDED = "POINTS_AWARDED";
    public static final String POINTS_MODIFIED = "POINTS_MODIFIED";


    /**
     * Amount of change carried by the event; no sign or range is enforced here.
     */
    private int modification;
    private String title, subtitle, createdAt, type;

    public ActivityEvent(String type, String title, String subtitle, int modification, String createdAt) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.modification = modification;
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getModification() {
        return modification;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public void setItemType(int itemType) {

    }

    /**
     * Returns null, unlike Rewards and Activities, which return themselves.
     */
    @Override
    public ActivityEvent get() {
        return null;
    }
}
