/*
 * A state entry exposed through Labeled: getCode returns alpha2, getTitle and getMessage both
 * return name, and getData returns the object itself.
 */
package com.obvefen.chickensaladchick.model.others;

import app.shared.contracts.Labeled;

public class State implements Labeled<State> {

    /**
     * These fields have no annotations, so any Gson mapping uses the field names as they stand.
     */
    private String alpha2;
    private String id;
    private String name;

    public String getAlpha2() {
        return alpha2;
    }

    @Override
    public String getCode() {
        return alpha2;
    }

    @Override
    public State getData() {
        return this;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public void setAlpha2(String alpha2) {
        this.alpha2 = alpha2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
