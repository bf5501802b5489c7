/*
 * Binds a web screen rooted in a relative layout, whose content layout holds an included title
 * layout next to a back image, a progress bar and a WebView. The public constructor maps six
 * slots. The private one passes slots 1 to 5 to the base, keeps slot 0 as rootLayout and links the
 * title binding as a child. Rebinding, pending checks, invalidation and lifecycle owner changes
 * each reach titleLayout after this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;

public class WebViewBinding extends WebViewBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the content layout, holds the title_layout_item include bound into slot 2. Ids
        // fill slots 3 to 5, so slots 0 and 1 are found by their binding tags.
        sIncludes.setIncludes(1, new String[]{"title_layout_item"}, new int[]{2},
                new int[]{R.layout.title_layout_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_back, 3);
        sViewsWithIds.put(R.id.webview_progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }

    // views
    public final RelativeLayout rootLayout;
    // status bit map
    public long dirtyFlags = -1;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is 1 << 1, the bit just above the one local field passed to super.
            dirtyFlags = 2;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is content 1, WebView 5, back 3, progress 4, title binding 2, so each
        // cast matches its parameter rather than its slot number.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (WebView) bindings[5],
                (ImageView) bindings[3], (ProgressBar) bindings[4],
                (TextBaseBinding) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        if (titleLayout != null)
            setContainedBinding(titleLayout);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
