/*
 * Looks up the four views of the warning layout once and keeps them in final fields, so callers
 * never search the tree again. inflate creates the layout and hands its root to bind. bind checks
 * each required id in turn and either returns a complete binding or throws, naming the first id it
 * could not find. getRoot returns the top LinearLayout for the caller to place.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;

/**
 * View binding for fragment_warning: a warning title, its text and the button that closes the
 * sheet.
 */
public final class FragmentWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnderstood;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatTextView txtWarningText;

  @NonNull
  public final AppCompatTextView txtWarningTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * view.
   */
  private FragmentWarningBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUnderstood, @NonNull ImageView dragIcon, @NonNull AppCompatTextView txtWarningText, @NonNull AppCompatTextView txtWarningTitle) {
    this.rootView = rootView;
    this.btnUnderstood = btnUnderstood;
    this.dragIcon = dragIcon;
    this.txtWarningText = txtWarningText;
    this.txtWarningTitle = txtWarningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent supplies layout params only.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root straight away means a layout that lacks one of the ids fails here at
    // once.
    return bind(root);
  }

  @NonNull
  public static FragmentWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing one. Checks
    // run in the order shown and stop at the first failure; a layout missing both dragIcon and
    // txtWarningTitle reports only dragIcon.
    missingId: {
      id = R.id.btnUnderstood;
      MaterialButton btnUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstood == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.txtWarningText;
      AppCompatTextView txtWarningText = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningText == null) {
        break missingId;
      }

      id = R.id.txtWarningTitle;
      AppCompatTextView txtWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningTitle == null) {
        break missingId;
      }

      // The cast assumes the root of fragment_warning is a LinearLayout; any other root type
      // throws ClassCastException.
      return new FragmentWarningBinding((LinearLayout) rootView, btnUnderstood, dragIcon, txtWarningText, txtWarningTitle);
    }
    // getResourceName gives the full name, in the form package:id/btnUnderstood, which keeps the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
