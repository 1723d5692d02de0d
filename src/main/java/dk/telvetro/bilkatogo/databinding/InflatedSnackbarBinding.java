/*
 * Wraps the inflated_snackbar view, whose root is a CustomSnackbarView, so callers can inflate it
 * and get that view back through getRoot. inflate always inflates without attaching and then adds
 * the view to parent itself if asked, and bind casts the given view to CustomSnackbarView.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.CustomSnackbarView;

/**
 * View binding for inflated_snackbar, whose root is the CustomSnackbarView that CustomSnackbar
 * shows.
 */
public final class InflatedSnackbarBinding implements ViewBinding {
  @NonNull
  private final CustomSnackbarView rootView;

  private InflatedSnackbarBinding(@NonNull CustomSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static InflatedSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflatedSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent's layout params be applied without adding the
    // view yet.
    View root = inflater.inflate(R.layout.inflated_snackbar, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflatedSnackbarBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a CustomSnackbarView.
    return new InflatedSnackbarBinding((CustomSnackbarView) rootView);
  }
}
