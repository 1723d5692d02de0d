/*
 * Binds the activity_maintenance layout, whose root is a LinearLayout; no child views are looked
 * up, so bind only checks the root and casts it.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.bilkatogo.R;

/**
 * View binding for activity_maintenance: the screen only shows static text, so nothing is looked up.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // The only check here: with no lookups, a null root would otherwise pass through the cast and
    // give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMaintenanceBinding((LinearLayout) rootView);
  }
}
