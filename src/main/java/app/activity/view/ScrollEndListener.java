package app.activity.view;

import androidx.core.widget.NestedScrollView;

import com.obvefen.chickensaladchick.view.activity.NestedLayoutManager;

/**
 * Lets a nested list scroll by itself only once the outer NestedScrollView can scroll no further
 * down.
 */
public class ScrollEndListener implements NestedScrollView.OnScrollChangeListener {

    public final NestedLayoutManager manager;

    public ScrollEndListener(NestedLayoutManager manager) {
        this.manager = manager;
    }

    /**
     * This runs on every scroll of the outer view. Scrolling back up switches the flag off again.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Direction 1 checks downward scrolling.
        manager.scrollingEnabled = !v.canScrollVertically(1);
    }
}
