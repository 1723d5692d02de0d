/*
 * Keeps ready references to the views of the fragment_confirmation layout: the accept and deny
 * buttons plus the title and body text. Both inflate overloads load the layout and pass its root
 * to bind. bind finds each required child by id in a fixed order and throws as soon as one is
 * absent. The root must be a LinearLayout, because bind casts it.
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

/**
 * View binding for fragment_confirmation: title, text and accept and deny buttons.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDeny;

  @NonNull
  public final AppCompatTextView txtConfirmationText;

  @NonNull
  public final AppCompatTextView txtConfirmationTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps each field non-null.
   */
  private FragmentConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnDeny, @NonNull AppCompatTextView txtConfirmationText,
      @NonNull AppCompatTextView txtConfirmationTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDeny = btnDeny;
    this.txtConfirmationText = txtConfirmationText;
    this.txtConfirmationTitle = txtConfirmationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which leaves the caller to add the returned root to
    // a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first absent
    // view: with btnAccept found but btnDeny absent, id is R.id.btnDeny.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDeny;
      Button btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) {
        break missingId;
      }

      id = R.id.txtConfirmationText;
      AppCompatTextView txtConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmationText == null) {
        break missingId;
      }

      id = R.id.txtConfirmationTitle;
      AppCompatTextView txtConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmationTitle == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentConfirmationBinding((LinearLayout) rootView, btnAccept, btnDeny,
          txtConfirmationText, txtConfirmationTitle);
    }
    // Turns the numeric id into its resource name so that the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
