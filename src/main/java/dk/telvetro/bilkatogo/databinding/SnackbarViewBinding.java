/*
 * Gives typed access to the button, icon, parent layout and text of the snackbar view layout.
 * inflate adds the layout's views to a required parent and then binds that parent, so the parent
 * becomes the root. bind checks each required child in turn and fails with the resource name of
 * the first one that is absent.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class SnackbarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button snackBarButton;

  @NonNull
  public final AppCompatImageView snackBarIcon;

  @NonNull
  public final ConstraintLayout snackBarParent;

  @NonNull
  public final AppCompatTextView snackBarText;

  private SnackbarViewBinding(@NonNull View rootView, @NonNull Button snackBarButton,
      @NonNull AppCompatImageView snackBarIcon, @NonNull ConstraintLayout snackBarParent,
      @NonNull AppCompatTextView snackBarText) {
    this.rootView = rootView;
    this.snackBarButton = snackBarButton;
    this.snackBarIcon = snackBarIcon;
    this.snackBarParent = snackBarParent;
    this.snackBarText = snackBarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The layout is inflated straight into the parent, so a parent is required, and null is
    // rejected with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.snackbar_view, parent);
    // The parent, not a view from the layout, is bound and returned as the root.
    return bind(parent);
  }

  @NonNull
  public static SnackbarViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still holds the missing
    // view's id for the message below.
    missingId: {
      id = R.id.snackBarButton;
      Button snackBarButton = ViewBindings.findChildViewById(rootView, id);
      if (snackBarButton == null) {
        break missingId;
      }

      id = R.id.snackBarIcon;
      AppCompatImageView snackBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (snackBarIcon == null) {
        break missingId;
      }

      id = R.id.snackBarParent;
      ConstraintLayout snackBarParent = ViewBindings.findChildViewById(rootView, id);
      if (snackBarParent == null) {
        break missingId;
      }

      id = R.id.snackBarText;
      AppCompatTextView snackBarText = ViewBindings.findChildViewById(rootView, id);
      if (snackBarText == null) {
        break missingId;
      }

      return new SnackbarViewBinding(rootView, snackBarButton, snackBarIcon, snackBarParent,
          snackBarText);
    }
    // getResourceName turns the id into its resource name, so the message names the view rather
    // than giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
