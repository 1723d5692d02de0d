/*
 * Looks up the amount screen's views by id in an inflated root and keeps them in final fields,
 * with no data binding, variables or rebinds. inflate builds the root and passes it to bind. bind
 * checks each required child in turn and fails fast with the resource name of the first one it
 * cannot find.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.util.CustomKeyboard;

/**
 * View binding for fragment_change_product_amount: amount field, in-layout keyboard and choose button.
 */
public final class FragmentChangeProductAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final EditText editTxtProductAmount;

  @NonNull
  public final CustomKeyboard keyboard;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutChangeProductAmount;

  private FragmentChangeProductAmountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChoose, @NonNull EditText editTxtProductAmount,
      @NonNull CustomKeyboard keyboard, @NonNull LinearLayout layoutChangeProductAmount) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.editTxtProductAmount = editTxtProductAmount;
    this.keyboard = keyboard;
    this.layoutChangeProductAmount = layoutChangeProductAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeProductAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeProductAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, and attaching is done by addView
    // below. That way bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_change_product_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeProductAmountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's id and jumps past the return to the throw.
    // For example, a missing keyboard reports the resource name of R.id.keyboard.
    missingId: {
      id = R.id.btnChoose;
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.editTxtProductAmount;
      EditText editTxtProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTxtProductAmount == null) {
        break missingId;
      }

      id = R.id.keyboard;
      CustomKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The root is cast, so bind requires a LinearLayout root; any other root type causes a
      // ClassCastException.
      LinearLayout layoutChangeProductAmount = (LinearLayout) rootView;

      return new FragmentChangeProductAmountBinding((LinearLayout) rootView, btnChoose,
          editTxtProductAmount, keyboard, layoutChangeProductAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
