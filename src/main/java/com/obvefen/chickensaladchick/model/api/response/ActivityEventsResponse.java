package com.obvefen.chickensaladchick.model.api.response;

/**
 * One activity event as the server sends it; the type is one of the ActivityEvent constants and
 * modification is the change in points. The field names are the JSON keys.
 */
public class ActivityEventsResponse {

    private String type;
    private String title;
    private String subtitle;
    /**
     * A primitive, so a missing key reads as 0.
     */
    private int modification;
    /**
     * Snake case must stay: without an annotation, renaming this field changes the JSON key it
     * reads.
     */
    private String created_at;

    public String getCreated_at() {
        return created_at;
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

    @Override
    public String toString() {
        return "ActivityEventsResponse{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", modification=" + modification +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
