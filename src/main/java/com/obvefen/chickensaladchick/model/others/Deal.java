package com.obvefen.chickensaladchick.model.others;

import com.google.gson.annotations.SerializedName;

/**
 * One deal of the home carousel. A deal shows as loading until its image has loaded or failed;
 * blank deals serve as placeholders while the list is fetched.
 */
public class Deal {

    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subTitle;
    /**
     * May hold escaped line breaks ("\\n ").
     */
    @SerializedName("description")
    private String description;
    /**
     * Null when the key is missing; the deal then stays loading until the image load fails.
     */
    @SerializedName("image_url")
    private String imageURL;
    /**
     * Local state, never sent or parsed.
     */
    private transient boolean loading = true;

    /**
     * Returned raw; escaped line breaks are not turned into real ones here.
     */
    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Set to false once the image has loaded or failed; a deal left at true keeps showing as
     * loading.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Leaves out loading, which is local state.
     */
    @Override
    public String toString() {
        return "Deal{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", description='" + description + '\'' +
                ", imageURL='" + imageURL + '\'' +
                '}';
    }
}
