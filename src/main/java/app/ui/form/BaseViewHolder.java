/*
 * Abstract RecyclerView view holder that ProgressViewHolder extends; it adds no behaviour.
 */
package app.ui.form;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
