/*
 * Binds a LinearLayout that holds a title text view and a value text view. The root itself is also
 * exposed as linearLayoutMultiInfo. bind looks up both children by id and throws with the resource
 * name of the first one it cannot find, so a mismatched layout fails when binding.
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

public final class ItemMultiPdpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutMultiInfo;

  @NonNull
  public final AppCompatTextView txtInfoTitle;

  @NonNull
  public final AppCompatTextView txtInfoValue;

  private ItemMultiPdpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutMultiInfo, @NonNull AppCompatTextView txtInfoTitle,
      @NonNull AppCompatTextView txtInfoValue) {
    this.rootView = rootView;
    this.linearLayoutMultiInfo = linearLayoutMultiInfo;
    this.txtInfoTitle = txtInfoTitle;
    this.txtInfoValue = txtInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiPdpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiPdpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout parameters. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_multi_pdp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiPdpInfoBinding bind(@NonNull View rootView) {
    // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException.
    LinearLayout linearLayoutMultiInfo = (LinearLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.txtInfoTitle;
      // findChildViewById looks among the root's child views and returns null when the id is
      // absent.
      AppCompatTextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtInfoValue;
      AppCompatTextView txtInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoValue == null) {
        break missingId;
      }

      return new ItemMultiPdpInfoBinding((LinearLayout) rootView, linearLayoutMultiInfo,
          txtInfoTitle, txtInfoValue);
    }
    // For example, if txtInfoValue is absent, id still holds R.id.txtInfoValue and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
