package com.obvefen.chickensaladchick.model.others;

import app.shared.contracts.Labeled;

/**
 * A country entry for pickers, read from the countries asset: the alpha3 code is the value and
 * the name is the label.
 */
public class Country implements Labeled<Country> {

    /**
     * The value the picker stores for this country.
     */
    private String alpha3;
    private String name;

    public String getAlpha3() {
        return alpha3;
    }

    /**
     * Labeled code is alpha3, which also names the country's states file.
     */
    @Override
    public String getCode() {
        return alpha3;
    }

    @Override
    public Country getData() {
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows the full name while getCode supplies alpha3.
     */
    @Override
    public String getTitle() {
        return name;
    }
}
