/*
 * Stateful helper that replaces fragments in one container, through either an activity's support
 * fragment manager or a parent fragment's child manager. A caller sets content and the option
 * flags (back stack, commit mode, slide or fade animations) on the public fields, then calls
 * replaceFragment or replaceChildFragment. Each successful call commits a replace transaction,
 * records the new fragment's simple class name in tag, and then reset clears content and the flags
 * for the next navigation. showOrderFragment and showScanFragment are ready-made pushes through
 * pushWithBack, and popBackStack and popIfPossible pop the activity's back stack.
 */
package app.common.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cardeeo.chickensaladchick.R;

import app.order.ui.OrderFragment;
import app.scan.ui.ScanFragment;

public final class FragmentNavigator {
    public boolean addToBackStack;
    public boolean useCommit;
    public Fragment content;
    public Fragment parentFragment;
    public Integer containerId;
    public AppCompatActivity activity;
    public String tag;
    /**
     * popBackStack sets this flag while it pops.
     */
    public boolean popping = false;
    public boolean slideAnimations;
    public boolean fadeAnimations;


    /**
     * This constructor enables plain commit. The parent-fragment constructor leaves useCommit
     * false until the first reset, so its first child transaction uses commitAllowingStateLoss.
     */
    public FragmentNavigator(AppCompatActivity activity , Integer containerId) {
        this.activity = activity;
        this.useCommit = true;
        this.containerId = containerId;
    }
    public FragmentNavigator(Fragment parentFragment, Integer containerId) {
        this.parentFragment = parentFragment;
        this.containerId = containerId;
    }

    public FragmentNavigator setAddToBackStack(Boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry synchronously, so only fragments
     * committed without a back-stack entry remain.
     */
    public void popBackStack() {
        popping = true;
        if (this.activity != null && !activity.isFinishing()) {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    activity.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                popping = false;
        }
    }

    /**
     * Runs after every commit and after every caught exception, so flags set for one navigation
     * never carry over. containerId, activity, parentFragment and tag are left as they are.
     */
    private void reset() {
        content = null;
        addToBackStack = false;
        useCommit = true;
        fadeAnimations = false;
        slideAnimations = false;
    }

    /**
     * Works only for a navigator built on an activity. If the activity is null or finishing, or
     * content or containerId is null, it does nothing and the fields stay set. For example,
     * OrderFragment with tagSuffix 2 records "OrderFragment2", and a null suffix adds nothing.
     */
    public void replaceFragment(Integer tagSuffix) {
        try {
            if (content != null && containerId != null) {
                if (activity != null && !activity.isFinishing()) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    if (this.slideAnimations) {
                        // The four animators are enter, exit, pop enter and pop exit, so the
                        // reverse slide plays when this entry is popped.
                        transaction.setCustomAnimations(
                                R.animator.slide_enter,
                                R.animator.slide_exit,
                                R.animator.slide_pop_enter,
                                R.animator.slide_pop_exit);
                    }
                    transaction.replace(containerId, content, null);
                    if (addToBackStack) transaction.addToBackStack(null);
                    // commit throws once the activity has saved its state. commitAllowingStateLoss
                    // goes through anyway, but the change may be lost when the activity is
                    // restored.
                    if (useCommit) {
                        transaction.commit();
                    } else {
                        transaction.commitAllowingStateLoss();
                    }
                    // The tag is only recorded here: replace was given a null tag, so
                    // findFragmentByTag cannot find the fragment by this name.
                    tag = content.getClass().getSimpleName() + (tagSuffix == null ? "" : tagSuffix);
                    reset();
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, and reset still clears content so a failed
            // navigation does not leak into the next call.
            e.printStackTrace();
            reset();
        }
    }

    /**
     * Counterpart for the parent-fragment constructor. The parent must be added before its child
     * fragment manager is used, otherwise nothing happens. Unlike replaceFragment, no tag suffix
     * is applied.
     */
    public void replaceChildFragment() {
        try {
            if (content != null && containerId != null
                    && parentFragment != null && parentFragment.isAdded()) {

                FragmentManager fm = parentFragment.getChildFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (this.fadeAnimations) {
                    // Fade uses the same pair of animators for push and pop.
                    transaction.setCustomAnimations(
                                R.animator.fade_enter,
                                R.animator.fade_exit,
                                R.animator.fade_enter,
                                R.animator.fade_exit);
                }
                transaction.replace(this.containerId, this.content, null);
                if (addToBackStack) transaction.addToBackStack(null);
                if (useCommit) {
                    transaction.commit();
                } else {
                    transaction.commitAllowingStateLoss();
                }
                tag = content.getClass().getSimpleName();
                reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
            reset();
        }
    }

    /**
     * Pushes the order screen over the current tab; allowBack shows its back arrow.
     */
    public void showOrderFragment(boolean allowBack) {
        content = new OrderFragment();
        pushWithBack(allowBack);
    }

    /**
     * Pushes the scan screen over the current tab; allowBack shows its back arrow.
     */
    public void showScanFragment(boolean allowBack) {
        content = new ScanFragment();
        pushWithBack(allowBack);
    }

    /**
     * Stores allowBack under KEY_ALLOW_BACK as the new fragment's arguments. It then forces slide
     * animations and a back-stack entry so Back returns to the screen underneath. The commit mode
     * is whatever useCommit currently holds.
     */
    private void pushWithBack(boolean allowBack) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_ALLOW_BACK", allowBack);
        content.setArguments(args);
        slideAnimations = true;
        addToBackStack = true;
        replaceFragment(null);
    }

    public boolean popIfPossible() {
        // Pops only the top entry, synchronously, and returns whether a pop happened; an empty
        // stack gives false. activity is dereferenced directly, so this requires the activity
        // constructor.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            return activity.getSupportFragmentManager().popBackStackImmediate();
        }
        return false;
    }
}
