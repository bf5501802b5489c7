/*
 * Shows a text value as a QR image. The parent screen passes the text under KEY_DATA, and once the
 * view exists the drawing is handed to QrBitmapTask through the image view's queue.
 */
package app.scan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cardeeo.chickensaladchick.R;

import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;

public class LoyaltyCardFragment extends BaseFragment<ViewDataBinding, BaseViewModel> {
    public ImageView codeImage;

    @Override
    public BaseViewModel createViewModel() {
        // Returns null because this screen has no view model of its own.
        return null;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public Integer getLayoutId() {
        return Integer.valueOf(R.layout.fragment_loyalty_card);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String str;
        super.onViewCreated(view, bundle);
        this.codeImage = (ImageView) view.findViewById(R.id.code_img);
        // No arguments or no KEY_DATA entry both leave str null, and then nothing is drawn.
        if (getArguments() == null || !getArguments().containsKey("KEY_DATA")) {
            str = null;
        } else {
            str = getArguments().getString("KEY_DATA");
        }
        if (str != null) {
            // Posting defers the drawing until the image's message queue runs the task after the
            // view is attached, so that the task can read the image's size.
            this.codeImage.post(new QrBitmapTask(this, str));
        }
    }
}
