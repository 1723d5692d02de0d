/*
 * Gives typed access to the button and two text views of the empty-screen layout, whose root must
 * be a LinearLayout. inflate creates the layout without attaching it, adds it to the parent only
 * when asked, and then binds it. bind looks up each required child in order and throws with the
 * resource name of the first one that is missing.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class ViewEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyScreen;

  @NonNull
  public final AppCompatTextView txtEmptyScreenSubTitle;

  @NonNull
  public final AppCompatTextView txtEmptyScreenTitle;

  private ViewEmptyScreenBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyScreen,
      @NonNull AppCompatTextView txtEmptyScreenSubTitle,
      @NonNull AppCompatTextView txtEmptyScreenTitle) {
    this.rootView = rootView;
    this.btnEmptyScreen = btnEmptyScreen;
    this.txtEmptyScreenSubTitle = txtEmptyScreenSubTitle;
    this.txtEmptyScreenTitle = txtEmptyScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout params
    // while attachment stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.view_empty_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnEmptyScreen;
      Button btnEmptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyScreen == null) {
        break missingId;
      }

      id = R.id.txtEmptyScreenSubTitle;
      AppCompatTextView txtEmptyScreenSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyScreenSubTitle == null) {
        break missingId;
      }

      id = R.id.txtEmptyScreenTitle;
      AppCompatTextView txtEmptyScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyScreenTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewEmptyScreenBinding((LinearLayout) rootView, btnEmptyScreen,
          txtEmptyScreenSubTitle, txtEmptyScreenTitle);
    }
    // id holds the id of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
