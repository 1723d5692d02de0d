/*
 * Wraps the item_single_pdp_info layout in a plain view binding. inflate inflates the layout and
 * passes its root to bind, which finds the one required title view and builds the binding,
 * throwing if that view is absent.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class ItemSinglePdpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtInfoTitle;

  private ItemSinglePdpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtInfoTitle) {
    this.rootView = rootView;
    this.txtInfoTitle = txtInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinglePdpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinglePdpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand ensures bind receives
    // the layout root rather than the parent. Passing a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_single_pdp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinglePdpInfoBinding bind(@NonNull View rootView) {
    int id;
    // A successful lookup returns inside this labeled block; a break falls through to the error
    // path.
    missingId: {
      id = R.id.txtInfoTitle;
      AppCompatTextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new ItemSinglePdpInfoBinding((LinearLayout) rootView, txtInfoTitle);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
