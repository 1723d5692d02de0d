/*
 * Binds the views of the activity_main layout to public final fields, so the activity reaches them
 * by type without findViewById. inflate builds the layout and hands its root to bind. bind looks
 * up each required view under that root in a fixed order and stops at the first missing one,
 * throwing with its resource name. Otherwise it passes every view to the private constructor.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import dk.telvetro.bilkatogo.R;

/**
 * View binding for activity_main: header, fragment container, message containers, bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; parentMain holds the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView addressSearch;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final LinearLayout llMessageContainerBottom;

  @NonNull
  public final LinearLayout llMessageContainerTop;

  @NonNull
  public final RelativeLayout parentMain;

  @NonNull
  public final ProgressBar pgrBarMain;

  @NonNull
  public final RelativeLayout rllHeader;

  /**
   * A second SearchView, separate from addressSearch; each is looked up by its own id.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final CoordinatorLayout snackbarMain;

  @NonNull
  public final View touchInterceptor;

  @NonNull
  public final AppCompatTextView txtTitleMain;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull SearchView addressSearch,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageButton btnLeft,
      @NonNull Button btnRight, @NonNull FrameLayout containerFragment,
      @NonNull LinearLayout llMessageContainerBottom, @NonNull LinearLayout llMessageContainerTop,
      @NonNull RelativeLayout parentMain, @NonNull ProgressBar pgrBarMain,
      @NonNull RelativeLayout rllHeader, @NonNull SearchView search,
      @NonNull CoordinatorLayout snackbarMain, @NonNull View touchInterceptor,
      @NonNull AppCompatTextView txtTitleMain) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.bottomNavigation = bottomNavigation;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.containerFragment = containerFragment;
    this.llMessageContainerBottom = llMessageContainerBottom;
    this.llMessageContainerTop = llMessageContainerTop;
    this.parentMain = parentMain;
    this.pgrBarMain = pgrBarMain;
    this.rllHeader = rllHeader;
    this.search = search;
    this.snackbarMain = snackbarMain;
    this.touchInterceptor = touchInterceptor;
    this.txtTitleMain = txtTitleMain;
  }

  /**
   * Typed as RelativeLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflating with attach set to true returns parent rather than the
    // layout root, which bind needs; the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup and read only after a break, to name the view that failed.
    int id;
    // Lookups run in field order, so if both btnLeft and search were missing, the error would name
    // btnLeft.
    missingId: {
      id = R.id.addressSearch;
      // findChildViewById returns null when the root is not a ViewGroup, in which case this first
      // lookup fails and addressSearch is the name reported.
      SearchView addressSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.llMessageContainerBottom;
      LinearLayout llMessageContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainerBottom == null) {
        break missingId;
      }

      id = R.id.llMessageContainerTop;
      LinearLayout llMessageContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainerTop == null) {
        break missingId;
      }

      // The root itself, cast instead of looked up; a root of another type fails here with
      // ClassCastException.
      RelativeLayout parentMain = (RelativeLayout) rootView;

      id = R.id.pgrBarMain;
      ProgressBar pgrBarMain = ViewBindings.findChildViewById(rootView, id);
      if (pgrBarMain == null) {
        break missingId;
      }

      id = R.id.rllHeader;
      RelativeLayout rllHeader = ViewBindings.findChildViewById(rootView, id);
      if (rllHeader == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.snackbarMain;
      CoordinatorLayout snackbarMain = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMain == null) {
        break missingId;
      }

      id = R.id.touchInterceptor;
      View touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.txtTitleMain;
      AppCompatTextView txtTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMain == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new ActivityMainBinding((RelativeLayout) rootView, addressSearch, bottomNavigation, btnLeft, btnRight,
          containerFragment, llMessageContainerBottom, llMessageContainerTop, parentMain,
          pgrBarMain, rllHeader, search, snackbarMain, touchInterceptor, txtTitleMain);
    }
    // Example: a layout lacking only bottomNavigation throws "Missing required view with ID:
    // package:id/bottomNavigation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
