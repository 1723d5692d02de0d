/*
 * Binds the age-restriction layout to typed view references. Both inflate overloads build the view
 * tree from fragment_age_restriction and hand it to bind. bind finds each required child by id and
 * builds the holder, or throws an exception naming the first id it could not find. Callers then
 * read the public fields for the button, the drag icon and the two text views, and use getRoot to
 * place the tree.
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

public final class FragmentAgeRestrictionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object as
   * layoutAgeRestriction, so the two always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnYesAddToBasket;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RelativeLayout layoutAgeRestriction;

  @NonNull
  public final AppCompatTextView txtAgeRestrictionText;

  @NonNull
  public final AppCompatTextView txtAgeRestrictionTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private FragmentAgeRestrictionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnYesAddToBasket, @NonNull ImageView dragIcon,
      @NonNull RelativeLayout layoutAgeRestriction, @NonNull AppCompatTextView txtAgeRestrictionText,
      @NonNull AppCompatTextView txtAgeRestrictionTitle) {
    this.rootView = rootView;
    this.btnYesAddToBasket = btnYesAddToBasket;
    this.dragIcon = dragIcon;
    this.layoutAgeRestriction = layoutAgeRestriction;
    this.txtAgeRestrictionText = txtAgeRestrictionText;
    this.txtAgeRestrictionTitle = txtAgeRestrictionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root
    // keeps only the params its own layout declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater build layout params that suit the
    // parent; the view is added afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_age_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeRestrictionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      // No lookup is needed here because the root itself serves as layoutAgeRestriction, so the
      // view given to bind must be a RelativeLayout or the cast throws ClassCastException.
      RelativeLayout layoutAgeRestriction = (RelativeLayout) rootView;

      id = R.id.txtAgeRestrictionText;
      AppCompatTextView txtAgeRestrictionText = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeRestrictionText == null) {
        break missingId;
      }

      id = R.id.txtAgeRestrictionTitle;
      AppCompatTextView txtAgeRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeRestrictionTitle == null) {
        break missingId;
      }

      return new FragmentAgeRestrictionBinding((RelativeLayout) rootView, btnYesAddToBasket,
          dragIcon, layoutAgeRestriction, txtAgeRestrictionText, txtAgeRestrictionTitle);
    }
    // Reached only through a break, when id still holds the last id tried, which is the missing
    // one; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
