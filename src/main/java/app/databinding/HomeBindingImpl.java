/*
 * Builds the home screen binding from an inflated view tree. The static sViewsWithIds table tells
 * mapBindings which slot of a 13-element array each view goes into. The private constructor casts
 * those slots into the HomeBinding fields plus its own scrollView. The binding has no variables or
 * observed fields, so the rebinding methods only set and clear mDirtyFlags: invalidateAll marks
 * work pending, and requestRebind schedules executeBindings, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.design.AppTextView;

public class HomeBindingImpl extends HomeBinding  {

    /**
     * Example: R.id.scan_btn maps to slot 9, which the constructor casts to AppMaterialButton and
     * passes as scanBtn, so it ends up in scanButton.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_txt, 1);
        sViewsWithIds.put(R.id.user_status, 2);
        sViewsWithIds.put(R.id.logged_in_user_status, 3);
        sViewsWithIds.put(R.id.user_points, 4);
        sViewsWithIds.put(R.id.learn_more, 5);
        sViewsWithIds.put(R.id.guest_user_status, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.order_online, 8);
        sViewsWithIds.put(R.id.scan_btn, 9);
        sViewsWithIds.put(R.id.news_header, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.no_news, 12);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView scrollView;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root ScrollView at index 0 plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (AppTextView) bindings[6],(TextView) bindings[1],(ImageView) bindings[7],(AppTextView) bindings[5],(LinearLayout) bindings[3],(TextView) bindings[10],(TextView) bindings[12],(AppMaterialButton) bindings[8],(RecyclerView) bindings[11],(AppMaterialButton) bindings[9],(TextView) bindings[4],(FrameLayout) bindings[2]
            );
        // Slot 0 is the root view itself. Its plain tag is cleared, and the root is tagged with
        // this binding under R.id.dataBinding so the binding can be fetched back from the view.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
