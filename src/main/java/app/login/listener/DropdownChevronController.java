/*
 * Keeps a TextInputLayout's end icon in step with its dropdown. Tapping the icon shows an up
 * chevron and opens the dropdown; choosing an item or closing the dropdown switches back to a down
 * chevron. The constructor registers this object as the end-icon click listener. When the edit
 * text is an AutoCompleteTextView, it also registers as that view's item-click and dismiss
 * listener.
 */
package app.login.listener;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownChevronController implements AdapterView.OnItemClickListener, View.OnClickListener, AutoCompleteTextView.OnDismissListener {
    public TextInputLayout inputLayout;

    public DropdownChevronController(TextInputLayout layout) {
        inputLayout = layout;
        // A null layout leaves nothing wired, which is why each callback checks inputLayout before
        // use.
        if (inputLayout == null) return;
        inputLayout.setEndIconOnClickListener(this);
        if (inputLayout.getEditText() == null) return;
        // Other edit text types get only the icon listener, so the chevron turns up on a tap but
        // is never reset by item clicks or dismissals.
        if (inputLayout.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inputLayout.getEditText();
            autoCompleteTextView.setOnItemClickListener(this);
            autoCompleteTextView.setOnDismissListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (inputLayout != null) {
            inputLayout.setEndIconDrawable(R.drawable.ic_chevron_up);
            if (inputLayout.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) inputLayout.getEditText();
                autoCompleteTextView.showDropDown();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (inputLayout != null) inputLayout.setEndIconDrawable(R.drawable.ic_chevron_down);
    }

    @Override
    public void onDismiss() {
        if (inputLayout != null) inputLayout.setEndIconDrawable(R.drawable.ic_chevron_down);
    }
}
