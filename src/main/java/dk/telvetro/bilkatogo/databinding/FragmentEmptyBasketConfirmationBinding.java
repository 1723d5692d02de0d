/*
 * Holds direct references to the views of the empty-basket confirmation layout: a confirm button,
 * an undo button, a drag icon, and a title and body text on a RelativeLayout root. inflate creates
 * the layout and hands it to bind. bind finds each child by ID and throws as soon as one is
 * missing.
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

public final class FragmentEmptyBasketConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmEmptyBasket;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final ImageView dragIcon;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout layoutEmptyBasket;

  @NonNull
  public final AppCompatTextView txtEmptyBasketConfirmationText;

  @NonNull
  public final AppCompatTextView txtEmptyBasketConfirmationTitle;

  private FragmentEmptyBasketConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmEmptyBasket, @NonNull Button btnUndo, @NonNull ImageView dragIcon,
      @NonNull RelativeLayout layoutEmptyBasket,
      @NonNull AppCompatTextView txtEmptyBasketConfirmationText,
      @NonNull AppCompatTextView txtEmptyBasketConfirmationTitle) {
    this.rootView = rootView;
    this.btnConfirmEmptyBasket = btnConfirmEmptyBasket;
    this.btnUndo = btnUndo;
    this.dragIcon = dragIcon;
    this.layoutEmptyBasket = layoutEmptyBasket;
    this.txtEmptyBasketConfirmationText = txtEmptyBasketConfirmationText;
    this.txtEmptyBasketConfirmationTitle = txtEmptyBasketConfirmationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBasketConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false, so it still gets layout params from parent, and
   * is added afterwards. parent must be non-null whenever attachToParent is true, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentEmptyBasketConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty_basket_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyBasketConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves the ID of the first missing view for the error below.
    missingId: {
      id = R.id.btnConfirmEmptyBasket;
      Button btnConfirmEmptyBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmptyBasket == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      // The layoutEmptyBasket ID belongs to the root itself, so there is no search. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutEmptyBasket = (RelativeLayout) rootView;

      id = R.id.txtEmptyBasketConfirmationText;
      AppCompatTextView txtEmptyBasketConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyBasketConfirmationText == null) {
        break missingId;
      }

      id = R.id.txtEmptyBasketConfirmationTitle;
      AppCompatTextView txtEmptyBasketConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyBasketConfirmationTitle == null) {
        break missingId;
      }

      return new FragmentEmptyBasketConfirmationBinding((RelativeLayout) rootView,
          btnConfirmEmptyBasket, btnUndo, dragIcon, layoutEmptyBasket,
          txtEmptyBasketConfirmationText, txtEmptyBasketConfirmationTitle);
    }
    // Turns the numeric ID into its resource name, in the form package:id/btnUndo, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
