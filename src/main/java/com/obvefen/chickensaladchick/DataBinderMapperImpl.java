/*
 * Maps inflated data-binding layouts to their generated binding classes. Each layout resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 31.
 * getDataBinder then switches on that number, checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching binding. getLayoutId runs the reverse path,
 * from tag to resource id, through a lazily built HashMap; convertBrIdToString resolves variable
 * ids; collectDependencies adds the base adapters mapper. Every layout must appear consistently in
 * four places: a constant, the static lookup, a switch case and InnerLayoutIdLookup.
 */
package com.obvefen.chickensaladchick;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountBaseBinding;
import app.databinding.BackBarBindingImpl;
import app.databinding.ChangePasswordBinding;
import app.databinding.CouponBinding;
import app.databinding.HomeBindingImpl;
import app.databinding.InboxBinding;
import app.databinding.InboxDetailsBindingImpl;
import app.databinding.InboxItemBindingImpl;
import app.databinding.LegalBindingImpl;
import app.databinding.LocationsBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.MainNavBinding;
import app.databinding.MessageItemBindingImpl;
import app.databinding.MoreItemsBinding;
import app.databinding.OrderTypeBinding;
import app.databinding.PinMessageBindingImpl;
import app.databinding.ProductCardBinding;
import app.databinding.ProductShimmerBindingImpl;
import app.databinding.ProfileBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ResetPasswordBindingImpl;
import app.databinding.SignUpBinding;
import app.databinding.SimpleBinding;
import app.databinding.SplashBinding;
import app.databinding.StoreCardBindingImpl;
import app.databinding.StoreDetailBindingImpl;
import app.databinding.TabsBinding;
import app.databinding.TextBinding;
import app.databinding.WalletBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewWithAppBarBinding;
import app.databinding.AppBarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all tables are static and filled once per class load, so any number of
 * instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as not registered; a constant of 0 would make its layout unreachable.
   * Each value must be unique and must match one case in the switch.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYSIGNUP = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 6;

  private static final int LAYOUT_ADAPTERBROWSEPURCHASE = 7;

  private static final int LAYOUT_EARNPOINTSDIALOG = 8;

  private static final int LAYOUT_FRAGMENTACTIVITY = 9;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTLEGAL = 12;

  private static final int LAYOUT_FRAGMENTLOCATIONDETAILS = 13;

  private static final int LAYOUT_FRAGMENTLOCATIONS = 14;

  private static final int LAYOUT_FRAGMENTMESSAGEINBOXDETAILS = 15;

  private static final int LAYOUT_FRAGMENTMESSAGEINBOX = 16;

  private static final int LAYOUT_FRAGMENTMORE = 17;

  private static final int LAYOUT_FRAGMENTORDER = 18;

  private static final int LAYOUT_FRAGMENTPROFILE = 19;

  private static final int LAYOUT_FRAGMENTSCAN = 20;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 21;

  private static final int LAYOUT_LAYOUTAPPBAR = 22;

  private static final int LAYOUT_LAYOUTMAINAPPBAR = 23;

  private static final int LAYOUT_LAYOUTSIGNUPLOGIN = 24;

  private static final int LAYOUT_LOCATIONSITEMROW = 25;

  private static final int LAYOUT_MAPERRORLAYOUT = 26;

  private static final int LAYOUT_MESSAGEINBOXLISTITEM = 27;

  private static final int LAYOUT_PURCHASELISTITEMS = 28;

  private static final int LAYOUT_REWARDSFRAGMENT = 29;

  private static final int LAYOUT_TITLELAYOUTITEM = 30;

  /**
   * Highest local number; a new layout would take the next number, 32, and be added to every table
   * below.
   */
  private static final int LAYOUT_WALLETITEM = 31;

  /**
   * Keyed by R.layout resource id, valued by the local constants above; 31 is only the initial
   * capacity, and the array grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the array;
    // each put pairs one layout resource with the local number its switch case expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.adapter_browse_purchase, LAYOUT_ADAPTERBROWSEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.earn_points_dialog, LAYOUT_EARNPOINTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_legal, LAYOUT_FRAGMENTLEGAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_location_details, LAYOUT_FRAGMENTLOCATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_message_inbox_details, LAYOUT_FRAGMENTMESSAGEINBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_messageinbox, LAYOUT_FRAGMENTMESSAGEINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.layout_app_bar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.layout_main_appbar, LAYOUT_LAYOUTMAINAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.layout_sign_up_login, LAYOUT_LAYOUTSIGNUPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.locations_item_row, LAYOUT_LOCATIONSITEMROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.map_error_layout, LAYOUT_MAPERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.messageinbox_listitem, LAYOUT_MESSAGEINBOXLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.purchase_list_items, LAYOUT_PURCHASELISTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.rewards_fragment, LAYOUT_REWARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.title_layout_item, LAYOUT_TITLELAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cardeeo.chickensaladchick.R.layout.wallet_item, LAYOUT_WALLETITEM);
  }

  /**
   * Resolves a single root view to its binding: unknown layout ids give null, known ones require a
   * tag that names exactly that layout, and a mismatch throws instead of returning a wrong binding
   * type.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for any layout id not put in the static block; 0 skips the whole check and leads to
    // the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of unregistered layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is a hard error, thrown as a plain
        // RuntimeException rather than IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Cases mirror the constants one to one; a constant without a case falls out of the switch
      // and returns null silently rather than throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          // The comparison is constant.equals(tag), so a tag that is not a String fails the match
          // and reaches the throw, as does a tag with another suffix such as _1.
          if ("layout/activity_forgot_password_0".equals(tag)) {
            // Binding classes are chosen here, not derived from layout names:
            // activity_forgot_password yields ResetPasswordBindingImpl, and the same holds for
            // every case below.
            return new ResetPasswordBindingImpl(component, view);
          }
          // Reached when a tag is present but names another layout or variant; the message
          // includes the received tag to show which.
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERBROWSEPURCHASE: {
          if ("layout/adapter_browse_purchase_0".equals(tag)) {
            return new ProductCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_browse_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNPOINTSDIALOG: {
          if ("layout/earn_points_dialog_0".equals(tag)) {
            return new SimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for earn_points_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITY: {
          if ("layout/fragment_activity_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // Example: a root inflated from fragment_home arrives with its resource id, the lookup
          // turns that id into 11, the tag "layout/fragment_home_0" matches, and a HomeBindingImpl
          // is built over the view; a tag of "layout/fragment_more_0" here would throw instead.
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGAL: {
          if ("layout/fragment_legal_0".equals(tag)) {
            return new LegalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONDETAILS: {
          if ("layout/fragment_location_details_0".equals(tag)) {
            return new StoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONS: {
          if ("layout/fragment_locations_0".equals(tag)) {
            return new LocationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEINBOXDETAILS: {
          if ("layout/fragment_message_inbox_details_0".equals(tag)) {
            return new InboxDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_inbox_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEINBOX: {
          if ("layout/fragment_messageinbox_0".equals(tag)) {
            return new InboxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messageinbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new OrderTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            // fragment_scan is bound as TabsBinding, so callers casting the result must use that
            // type.
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new WebViewWithAppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_app_bar_0".equals(tag)) {
            return new AppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINAPPBAR: {
          if ("layout/layout_main_appbar_0".equals(tag)) {
            return new BackBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNUPLOGIN: {
          if ("layout/layout_sign_up_login_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sign_up_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONSITEMROW: {
          if ("layout/locations_item_row_0".equals(tag)) {
            return new StoreCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for locations_item_row is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPERRORLAYOUT: {
          if ("layout/map_error_layout_0".equals(tag)) {
            return new PinMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEINBOXLISTITEM: {
          if ("layout/messageinbox_listitem_0".equals(tag)) {
            return new InboxItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for messageinbox_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASELISTITEMS: {
          if ("layout/purchase_list_items_0".equals(tag)) {
            // purchase_list_items yields ProductShimmerBindingImpl, while adapter_browse_purchase
            // above yields ProductCardBinding.
            return new ProductShimmerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchase_list_items is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDSFRAGMENT: {
          if ("layout/rewards_fragment_0".equals(tag)) {
            // rewards_fragment yields WalletBinding, while wallet_item below yields CouponBinding;
            // the types do not follow the layout names.
            return new WalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rewards_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUTITEM: {
          if ("layout/title_layout_item_0".equals(tag)) {
            return new TextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETITEM: {
          if ("layout/wallet_item_0".equals(tag)) {
            // Last case, local number 31; the switch has no default, so any other value falls
            // through to the null below.
            return new CouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown or has no case; a null result means this mapper
    // has no binding for the layout, and this path never throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for every input, whether or not the layout is registered,
   * so none of these layouts is bound from a view array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout with an untagged first view throws,
      // and otherwise control falls through.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also returned after a successful tag check, since no layout here is handled from a view
    // array.
    return null;
  }

  /**
   * Gives the layout id for a root tag "layout/<name>_0", or 0 for a tag this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps null away from the map lookup; 0 is the answer for both null and
    // unknown tags, the same 0 that getDataBinder treats as unregistered.
    if(tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so its map is built
    // on demand; "layout/fragment_home_0" gives R.layout.fragment_home, while
    // "layout/fragment_home_1" gives null and thus 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a variable id. The layouts declare no variables, so only "_all" (0) exists.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id other than 0 yields null rather
    // than a name; the first call here loads InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh list holding a new base adapters mapper is built on each call; the returned mappers
   * are further mappers the data binding runtime consults alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library mapper shares the simple name
    // DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested so that, by Java's lazy class initialization, its table is built only when
   * convertBrIdToString first touches sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, under the name "_all"; no other variable ids are registered.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP at the tag level: keys are the exact tag strings the
   * switch compares, and values are R.layout ids. It is initialized lazily on the first
   * getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key must match, character for character, the string in the corresponding case above,
      // or getLayoutId and getDataBinder will disagree about the same layout.
      sKeys.put("layout/activity_forgot_password_0", com.cardeeo.chickensaladchick.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_login_0", com.cardeeo.chickensaladchick.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.cardeeo.chickensaladchick.R.layout.activity_main);
      sKeys.put("layout/activity_sign_up_0", com.cardeeo.chickensaladchick.R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", com.cardeeo.chickensaladchick.R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", com.cardeeo.chickensaladchick.R.layout.activity_webview);
      sKeys.put("layout/adapter_browse_purchase_0", com.cardeeo.chickensaladchick.R.layout.adapter_browse_purchase);
      sKeys.put("layout/earn_points_dialog_0", com.cardeeo.chickensaladchick.R.layout.earn_points_dialog);
      sKeys.put("layout/fragment_activity_0", com.cardeeo.chickensaladchick.R.layout.fragment_activity);
      sKeys.put("layout/fragment_change_password_0", com.cardeeo.chickensaladchick.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_home_0", com.cardeeo.chickensaladchick.R.layout.fragment_home);
      sKeys.put("layout/fragment_legal_0", com.cardeeo.chickensaladchick.R.layout.fragment_legal);
      sKeys.put("layout/fragment_location_details_0", com.cardeeo.chickensaladchick.R.layout.fragment_location_details);
      sKeys.put("layout/fragment_locations_0", com.cardeeo.chickensaladchick.R.layout.fragment_locations);
      sKeys.put("layout/fragment_message_inbox_details_0", com.cardeeo.chickensaladchick.R.layout.fragment_message_inbox_details);
      sKeys.put("layout/fragment_messageinbox_0", com.cardeeo.chickensaladchick.R.layout.fragment_messageinbox);
      sKeys.put("layout/fragment_more_0", com.cardeeo.chickensaladchick.R.layout.fragment_more);
      sKeys.put("layout/fragment_order_0", com.cardeeo.chickensaladchick.R.layout.fragment_order);
      sKeys.put("layout/fragment_profile_0", com.cardeeo.chickensaladchick.R.layout.fragment_profile);
      sKeys.put("layout/fragment_scan_0", com.cardeeo.chickensaladchick.R.layout.fragment_scan);
      sKeys.put("layout/fragment_web_view_0", com.cardeeo.chickensaladchick.R.layout.fragment_web_view);
      sKeys.put("layout/layout_app_bar_0", com.cardeeo.chickensaladchick.R.layout.layout_app_bar);
      sKeys.put("layout/layout_main_appbar_0", com.cardeeo.chickensaladchick.R.layout.layout_main_appbar);
      sKeys.put("layout/layout_sign_up_login_0", com.cardeeo.chickensaladchick.R.layout.layout_sign_up_login);
      sKeys.put("layout/locations_item_row_0", com.cardeeo.chickensaladchick.R.layout.locations_item_row);
      sKeys.put("layout/map_error_layout_0", com.cardeeo.chickensaladchick.R.layout.map_error_layout);
      sKeys.put("layout/messageinbox_listitem_0", com.cardeeo.chickensaladchick.R.layout.messageinbox_listitem);
      sKeys.put("layout/purchase_list_items_0", com.cardeeo.chickensaladchick.R.layout.purchase_list_items);
      sKeys.put("layout/rewards_fragment_0", com.cardeeo.chickensaladchick.R.layout.rewards_fragment);
      sKeys.put("layout/title_layout_item_0", com.cardeeo.chickensaladchick.R.layout.title_layout_item);
      // 31 entries, one per local constant; a new layout needs its tag added here as well.
      sKeys.put("layout/wallet_item_0", com.cardeeo.chickensaladchick.R.layout.wallet_item);
    }
  }
}
