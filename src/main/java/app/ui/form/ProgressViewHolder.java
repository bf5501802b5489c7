/*
 * Concrete BaseViewHolder that only passes its item view to the superclass.
 */
package app.ui.form;

import android.view.View;

public class ProgressViewHolder extends BaseViewHolder {

    public ProgressViewHolder(View itemView) {
        super(itemView);
    }
}
