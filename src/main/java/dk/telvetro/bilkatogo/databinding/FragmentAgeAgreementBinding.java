/*
 * Holds the views of the age agreement layout, found by id once so callers can use typed fields.
 * inflate creates the layout and passes it to bind. bind looks up each required child, checks it
 * was found, and builds the instance; otherwise it fails with the missing view's resource name.
 * The root itself serves as layoutAgeAgreement, so the layout's root must be a RelativeLayout.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class FragmentAgeAgreementBinding implements ViewBinding {
  /**
   * The layout root: getRoot returns it, and layoutAgeAgreement refers to the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final Button btnYesAddToBasket;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RelativeLayout layoutAgeAgreement;

  @NonNull
  public final AppCompatTextView txtAgeAgreementText;

  @NonNull
  public final AppCompatTextView txtAgeAgreementTitle;

  private FragmentAgeAgreementBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUndo,
      @NonNull Button btnYesAddToBasket, @NonNull ImageView dragIcon,
      @NonNull RelativeLayout layoutAgeAgreement, @NonNull AppCompatTextView txtAgeAgreementText,
      @NonNull AppCompatTextView txtAgeAgreementTitle) {
    this.rootView = rootView;
    this.btnUndo = btnUndo;
    this.btnYesAddToBasket = btnYesAddToBasket;
    this.dragIcon = dragIcon;
    this.layoutAgeAgreement = layoutAgeAgreement;
    this.txtAgeAgreementText = txtAgeAgreementText;
    this.txtAgeAgreementTitle = txtAgeAgreementTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to its view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so layout params come from parent, then added here only when
    // asked. parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_age_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeAgreementBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the exception below; only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.btnUndo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.btnYesAddToBasket;
      Button btnYesAddToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnYesAddToBasket == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // Not looked up, because the root is this view; the cast fails if the root is another type.
      RelativeLayout layoutAgeAgreement = (RelativeLayout) rootView;

      id = R.id.txtAgeAgreementText;
      AppCompatTextView txtAgeAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeAgreementText == null) {
        break missingId;
      }

      id = R.id.txtAgeAgreementTitle;
      AppCompatTextView txtAgeAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeAgreementTitle == null) {
        break missingId;
      }

      return new FragmentAgeAgreementBinding((RelativeLayout) rootView, btnUndo,
          btnYesAddToBasket, dragIcon, layoutAgeAgreement, txtAgeAgreementText,
          txtAgeAgreementTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
