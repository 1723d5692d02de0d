/*
 * Holds direct references to a voucher row inflated from item_product_voucher, using view binding
 * with no bindable variables. inflate creates the view, optionally adds it to a parent, and hands
 * it to bind. bind looks up txtVoucher by id and wraps it together with the root.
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

public final class ItemProductVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtVoucher;

  private ItemProductVoucherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtVoucher) {
    this.rootView = rootView;
    this.txtVoucher = txtVoucher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the exception, which names
    // the absent view by its resource name.
    missingId: {
      id = R.id.txtVoucher;
      AppCompatTextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemProductVoucherBinding((LinearLayout) rootView, txtVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
