package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.ui.form.ListItem;

/**
 * One inbox message, parsed by Gson, shown as a list row and passed to the details screen in a
 * Bundle.
 */
public class MessageInboxData implements ListItem<MessageInboxData>, Serializable {

    /**
     * The row type of every message.
     */
    public static final int TYPE = 1;

    /**
     * Serializable for the Bundle, so every field must stay serializable; all of them are Strings
     * now.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * UTC time as "yyyy-MM-dd'T'HH:mm:ss'Z'".
     */
    @SerializedName("created_at")
    private String created_at;
    /**
     * "new", "read" or "deleted".
     */
    @SerializedName("state")
    private String state;

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter; it lets a message's state change locally, for example to "read".
     */
    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "MessageInboxData{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", created_at='" + created_at + '\'' +
                ", state='" + state + '\'' +
                '}';
    }

    @Override
    public MessageInboxData get() {
        // The message is its own payload, so get() hands back this object.
        return this;
    }

    @Override
    public int getItemType() {
        // Every message shares one row type; a second kind of row would need another constant.
        return TYPE;
    }
}
