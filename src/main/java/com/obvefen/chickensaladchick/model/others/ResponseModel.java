/*
 * Describes a message to present, such as an error, with a type number, an optional code, title,
 * message and a set of named actions. Actions made by the factory methods carry type 1, 0 or -1
 * for positive, neutral or negative. The getter for each kind returns the name of the first
 * matching action. The constructors and setErrorAndAction overloads funnel into the fullest form,
 * filling in a null code or a single positive action when these are not given.
 */
package com.obvefen.chickensaladchick.model.others;

public class ResponseModel {

    public static final int POSITIVE_ACTION = 1;
    public static final int NEGATIVE_ACTION = -1;
    public static final int NEUTRAL_ACTION = 0;

    private int type;
    private String code;
    private String title;
    private String message;
    private Action[] actions;

    public ResponseModel() {
    }

    /**
     * The factories use the literal values of NEGATIVE_ACTION, NEUTRAL_ACTION and POSITIVE_ACTION,
     * so these constants and the numbers must stay in step.
     */
    public static Action createNegative(String name) {
        return new Action(-1, name);
    }

    public static Action createNeutral(String name) {
        return new Action(0, name);
    }

    public static Action createPositive(String name) {
        return new Action(1, name);
    }

    public ResponseModel(int type) {
        this.type = type;
    }

    public ResponseModel(int type, String title, String message, Action... actions) {
        this(type, null, title, message, actions);
    }

    public ResponseModel(int type, String code, String title, String message, Action... actions) {
        this.type = type;
        this.code = code;
        this.title = title;
        this.message = message;
        this.actions = actions;
    }

    /**
     * Wraps actionName in a single positive action. For example, "OK" makes getPositiveAction
     * return "OK", while the negative and neutral getters return null.
     */
    public ResponseModel(int type, String title, String message, String actionName) {
        this(type, title, message, new Action(1, actionName));
    }


    /**
     * Sets the type to -97 whenever only a code is given; the other overloads take the type number
     * first.
     */
    public ResponseModel(String code, String title, String message, Action... actions) {
        this(-97, code, title, message, actions);
    }

    public Action[] getActions() {
        return actions;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Scans actions in order and returns the name of the first one with type -1. Returns null when
     * actions is null or nothing matches.
     */
    public String getNegativeAction() {
        if (actions == null)
            return null;
        for (Action action : actions) {
            if (action.getType() == -1) {
                return action.getName();
            }
        }
        return null;
    }

    public String getNeutralAction() {
        if (actions == null)
            return null;
        for (Action action : actions) {
            if (action.getType() == 0) {
                return action.getName();
            }
        }
        return null;
    }

    public String getPositiveAction() {
        if (actions == null)
            return null;
        for (Action action : actions) {
            if (action.getType() == 1) {
                return action.getName();
            }
        }
        return null;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setActions(Action[] actions) {
        this.actions = actions;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Replaces code, title, message and actions together but keeps type, and returns this so calls
     * can be chained.
     */
    public ResponseModel setErrorAndAction(String code, String title, String message, Action... actions) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.actions = actions;
        return this;
    }

    public ResponseModel setErrorAndAction(String title, String message, Action... actions) {
        setErrorAndAction(null, title, message, actions);
        return this;
    }

    public ResponseModel setErrorAndAction(String title, String message, String actionName) {
        setErrorAndAction(null, title, message, new Action(POSITIVE_ACTION, actionName));
        return this;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
