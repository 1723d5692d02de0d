/*
 * Gives typed access to the indicator row, the ViewPager2 and the parent layout of the view pager
 * item layout. inflate adds the layout's views into a required parent and binds that parent as the
 * root. bind resolves each required child by id in a fixed order and throws on the first that is
 * absent.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import dk.telvetro.bilkatogo.R;

public final class ViewpagerItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llIndicators;

  @NonNull
  public final ViewPager2 pagerImages;

  @NonNull
  public final ConstraintLayout viewpagerParent;

  private ViewpagerItemViewBinding(@NonNull View rootView, @NonNull LinearLayout llIndicators,
      @NonNull ViewPager2 pagerImages, @NonNull ConstraintLayout viewpagerParent) {
    this.rootView = rootView;
    this.llIndicators = llIndicators;
    this.pagerImages = pagerImages;
    this.viewpagerParent = viewpagerParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The layout goes straight into the parent, so null is rejected with a NullPointerException
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.viewpager_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewpagerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llIndicators, pagerImages, viewpagerParent, and id is updated
    // before each one, so a break leaves it on the missing view.
    missingId: {
      id = R.id.llIndicators;
      LinearLayout llIndicators = ViewBindings.findChildViewById(rootView, id);
      if (llIndicators == null) {
        break missingId;
      }

      id = R.id.pagerImages;
      ViewPager2 pagerImages = ViewBindings.findChildViewById(rootView, id);
      if (pagerImages == null) {
        break missingId;
      }

      id = R.id.viewpagerParent;
      ConstraintLayout viewpagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerParent == null) {
        break missingId;
      }

      return new ViewpagerItemViewBinding(rootView, llIndicators, pagerImages, viewpagerParent);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
