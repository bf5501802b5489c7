package app.ui.form;

/**
 * An entry in a typed list; getItemType selects the view type.
 */
public interface ListItem<T> {

    /**
     * Returns the item type for the list item.
     */
    int getItemType();

    /**
     * Returns the item this entry holds.
     */
    T get();

}
