package app.login.listener;

import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.view.login.SignUpActivity;

/**
 * Uses only the chevron behaviour of its parent; the activity argument is accepted but not stored.
 */
public class GenderFieldHandler extends DropdownChevronController {
	public GenderFieldHandler(SignUpActivity activity, TextInputLayout layout) {
		super(layout);
	}
}
