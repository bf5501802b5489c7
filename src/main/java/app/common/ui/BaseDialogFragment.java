package app.common.ui;

import androidx.fragment.app.DialogFragment;

/**
 * Base for plain dialog fragments; subclasses inflate and size their own content.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
