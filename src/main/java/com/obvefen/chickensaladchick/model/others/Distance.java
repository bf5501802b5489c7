/*
 * Numeric distance with its unit, read by Gson and Serializable so it can be serialized as part of
 * a Serializable object that holds it.
 */
package com.obvefen.chickensaladchick.model.others;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A store's distance from the search point; unit is "mi" or "km".
 */
public class Distance implements Serializable {

    /**
     * A boxed Double, so a missing value stays null; String.valueOf then renders it as "null".
     */
    @SerializedName("value")
    private Double value;
    @SerializedName("unit")
    private String unit;

    public String getUnit() {
        return unit;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Distance{" +
                "value=" + value +
                ", unit='" + unit + '\'' +
                '}';
    }
}
