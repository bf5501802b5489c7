/*
 * Binds the store detail screen, which nests layout_app_bar inside a RelativeLayout container.
 * mapBindings fills a 24-slot array with the root, that container, the included app bar's binding
 * and 21 id-mapped views. The private constructor casts them into StoreDetailBinding's fields and
 * its own two layouts. The app bar binding is registered as contained, and invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner are each passed on to it as well as
 * applied here. Nothing is bound from variables, so this binding's own work is only dirty-flag
 * bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.design.AppFrameLayout;
import com.obvefen.chickensaladchick.design.AppMaterialButton;
import com.obvefen.chickensaladchick.view.locations.CustomMapView;

public class StoreDetailBindingImpl extends StoreDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Unlike the legal screen, the include's parent is slot 1, the appBarContainer, not the
        // root; its binding goes into slot 2.
        sIncludes.setIncludes(1, new String[] {"layout_app_bar"}, new int[] {2}, new int[] {R.layout.layout_app_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are taken by the root, the container and the include, so id-mapped views
        // start at 3. With ids up to slot 23, the array needs 24 slots.
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.ll_store_name, 4);
        sViewsWithIds.put(R.id.tv_store_name, 5);
        sViewsWithIds.put(R.id.iv_globe, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
        sViewsWithIds.put(R.id.tv_phone_no, 8);
        sViewsWithIds.put(R.id.ll_time1, 9);
        sViewsWithIds.put(R.id.tv_mon, 10);
        sViewsWithIds.put(R.id.tv_fri, 11);
        sViewsWithIds.put(R.id.ll_time2, 12);
        sViewsWithIds.put(R.id.tv_tue, 13);
        sViewsWithIds.put(R.id.tv_sat, 14);
        sViewsWithIds.put(R.id.ll_time3, 15);
        sViewsWithIds.put(R.id.tv_wed, 16);
        sViewsWithIds.put(R.id.tv_sun, 17);
        sViewsWithIds.put(R.id.ll_time4, 18);
        sViewsWithIds.put(R.id.tv_thu, 19);
        sViewsWithIds.put(R.id.tv_sun2, 20);
        sViewsWithIds.put(R.id.bt_order_here, 21);
        sViewsWithIds.put(R.id.bt_direction, 22);
        sViewsWithIds.put(R.id.progress_bar, 23);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout appBarContainer;

    public StoreDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private StoreDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                     (AppMaterialButton) bindings[22],(AppMaterialButton) bindings[21],(AppBarBaseBinding) bindings[2],(ImageView) bindings[6],(LinearLayout) bindings[4],(LinearLayout) bindings[9],(LinearLayout) bindings[12],(LinearLayout) bindings[15],(LinearLayout) bindings[18],(CustomMapView) bindings[3],(AppFrameLayout) bindings[23],(TextView) bindings[7],(TextView) bindings[11],(TextView) bindings[10],(TextView) bindings[8],(TextView) bindings[14],(TextView) bindings[5],(TextView) bindings[17],(TextView) bindings[20],(TextView) bindings[19],(TextView) bindings[13],(TextView) bindings[16]);
        // the included app bar refers back to this binding as its container
        if (this.appBar != null) {
            setContainedBinding(this.appBar);
        }
        // Slots 0 and 1 have no entry in sViewsWithIds; mapBindings fills them from the layout's
        // own view tags, which are cleared here once read.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarContainer = (RelativeLayout) bindings[1];
        this.appBarContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; the app bar's pending state then
        // decides the result.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 0x2, as in the legal screen binding. The included app bar is invalidated
            // next, so both report pending work until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included app bar observes with the same lifecycle owner as this screen.
        appBar.setLifecycleOwner(lifecycleOwner);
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
