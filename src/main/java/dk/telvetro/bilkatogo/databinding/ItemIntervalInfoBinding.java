/*
 * Wraps a layout whose root view is itself the info text view, so getRoot and txtInfo return the
 * same object. inflate loads item_interval_info and can add it to a parent. bind checks for null
 * and casts.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.bilkatogo.R;

public final class ItemIntervalInfoBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtInfo;

  private ItemIntervalInfoBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtInfo) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntervalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntervalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout parameters. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_interval_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntervalInfoBinding bind(@NonNull View rootView) {
    // The explicit check throws with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here.
    AppCompatTextView txtInfo = (AppCompatTextView) rootView;

    return new ItemIntervalInfoBinding((AppCompatTextView) rootView, txtInfo);
  }
}
