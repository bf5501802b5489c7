package com.obvefen.chickensaladchick.model.others;

/**
 * One dialog button: its kind (1 positive, -1 negative, 0 neutral) and its label.
 */
public class Action {

    /**
     * Nothing limits this to 1, -1 or 0; any other int is kept as given.
     */
    private int type;
    private String name;

    public Action(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Action{" +
                "type=" + type +
                ", name='" + name + '\'' +
                '}';
    }
}
