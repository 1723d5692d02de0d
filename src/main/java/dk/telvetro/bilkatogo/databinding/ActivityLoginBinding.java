/*
 * Holds typed references to the views of the activity_login layout, so the activity reaches them
 * without findViewById. inflate builds the layout and passes its root to bind. bind looks up each
 * required view under that root and throws, naming the first id it cannot find. The private
 * constructor only ever receives views that bind found.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

/**
 * View binding for activity_login: header, login fragment container and snackbar host.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root; parentLogin refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SearchView addressSearch;

  @NonNull
  public final ImageButton btnLeftLogin;

  @NonNull
  public final FrameLayout containerFragmentLogin;

  @NonNull
  public final RelativeLayout parentLogin;

  @NonNull
  public final ProgressBar pgrBarLogin;

  @NonNull
  public final RelativeLayout rllLoginHeader;

  @NonNull
  public final CoordinatorLayout snackBarLogin;

  @NonNull
  public final View touchInterceptorLogin;

  @NonNull
  public final AppCompatTextView txtLoginTitle;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull SearchView addressSearch,
      @NonNull ImageButton btnLeftLogin,
      @NonNull FrameLayout containerFragmentLogin, @NonNull RelativeLayout parentLogin,
      @NonNull ProgressBar pgrBarLogin, @NonNull RelativeLayout rllLoginHeader,
      @NonNull CoordinatorLayout snackBarLogin, @NonNull View touchInterceptorLogin,
      @NonNull AppCompatTextView txtLoginTitle) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.btnLeftLogin = btnLeftLogin;
    this.containerFragmentLogin = containerFragmentLogin;
    this.parentLogin = parentLogin;
    this.pgrBarLogin = pgrBarLogin;
    this.rllLoginHeader = rllLoginHeader;
    this.snackBarLogin = snackBarLogin;
    this.touchInterceptorLogin = touchInterceptorLogin;
    this.txtLoginTitle = txtLoginTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; the root
    // is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // every view was found.
    missingId: {
      id = R.id.addressSearch;
      // Searches the root's descendants, not the root itself.
      SearchView addressSearch = ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.btnLeftLogin;
      ImageButton btnLeftLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftLogin == null) {
        break missingId;
      }

      id = R.id.containerFragmentLogin;
      FrameLayout containerFragmentLogin = ViewBindings.findChildViewById(rootView, id);
      if (containerFragmentLogin == null) {
        break missingId;
      }

      // Not looked up: this is the root view itself, cast directly, so it cannot be missing.
      RelativeLayout parentLogin = (RelativeLayout) rootView;

      id = R.id.pgrBarLogin;
      ProgressBar pgrBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (pgrBarLogin == null) {
        break missingId;
      }

      id = R.id.rllLoginHeader;
      RelativeLayout rllLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (rllLoginHeader == null) {
        break missingId;
      }

      id = R.id.snackBarLogin;
      CoordinatorLayout snackBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (snackBarLogin == null) {
        break missingId;
      }

      id = R.id.touchInterceptorLogin;
      View touchInterceptorLogin = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptorLogin == null) {
        break missingId;
      }

      id = R.id.txtLoginTitle;
      AppCompatTextView txtLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginTitle == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, addressSearch, btnLeftLogin,
          containerFragmentLogin, parentLogin, pgrBarLogin, rllLoginHeader, snackBarLogin,
          touchInterceptorLogin, txtLoginTitle);
    }
    // getResourceName gives the form package:id/name, so a missing title ends as "Missing required
    // view with ID: package:id/txtLoginTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
