/*
 * Plain holder for one activity list row: a date plus an item's name, status and points text, all
 * as strings. An int type tells header rows from item rows using the header_type and sub_item
 * constants. Nothing here checks that type matches one of those two values.
 */
package com.obvefen.chickensaladchick.model.others;

public class Activities_Model {
    /**
     * Values for type: 0 marks a header row and 1 a sub-item row.
     */
    public static final int header_type = 0;
    public static final int sub_item = 1;
    private String date;
    private int type;
    private String activity_item_name;
    private String activity_item_status;
    private String activity_item_points_success;

    /**
     * Note the argument order: type comes last, after the date and the three item strings.
     */
    public Activities_Model(String date, String activity_item_name, String activity_item_status, String activity_item_points_success, int type) {
        this.date = date;
        this.activity_item_name = activity_item_name;
        this.activity_item_status = activity_item_status;
        this.activity_item_points_success = activity_item_points_success;
        this.type = type;
    }

    public String getActivity_item_name() {
        return activity_item_name;
    }

    public String getActivity_item_points_success() {
        return activity_item_points_success;
    }

    public String getActivity_item_status() {
        return activity_item_status;
    }

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public void setActivity_item_name(String activity_item_name) {
        this.activity_item_name = activity_item_name;
    }

    public void setActivity_item_points_success(String activity_item_points_success) {
        this.activity_item_points_success = activity_item_points_success;
    }

    public void setActivity_item_status(String activity_item_status) {
        this.activity_item_status = activity_item_status;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }
}
