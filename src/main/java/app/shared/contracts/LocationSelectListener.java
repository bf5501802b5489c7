package app.shared.contracts;

import app.ui.form.ListItem;

/**
 * Told which list item was picked on the locations screen, with the class of that item.
 */
public interface LocationSelectListener {
    /**
     * type is a raw Class; nothing here ties it to the runtime class of item.
     */
    void onResult(ListItem item, Class type);
}
