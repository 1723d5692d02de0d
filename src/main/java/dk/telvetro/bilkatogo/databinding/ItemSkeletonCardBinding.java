/*
 * Holds typed references to the placeholder views of the item_skeleton_card layout and the
 * SkeletonCardItem bound to them. The static inflate and bind methods create a binding through
 * ViewDataBinding and return it as this type. The concrete subclass supplies setItem and the logic
 * that sizes the placeholders. Callers inflate or bind first, then call setItem; the views are
 * resized on the next binding pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.SkeletonCardItem;

public abstract class ItemSkeletonCardBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout facebookShimmerLayout;

  @NonNull
  public final Guideline guidelineProductInfo;

  @NonNull
  public final Guideline guidelineProductName;

  @NonNull
  public final ConstraintLayout parentSkeleton;

  @NonNull
  public final CardView skeletonCardView;

  @NonNull
  public final View skeletonProductButtons;

  @NonNull
  public final View skeletonProductImage;

  @NonNull
  public final View skeletonProductInfo;

  @NonNull
  public final View skeletonProductName;

  @NonNull
  public final View skeletonProductPrice;

  @NonNull
  public final View skeletonSeparator;

  /**
   * The item last passed to setItem, returned unchanged by getItem; it is null before any call or
   * after null is passed.
   */
  @Bindable
  protected SkeletonCardItem mItem;

  /**
   * Receives each view already looked up and cast by the subclass and keeps it in a final field,
   * so callers reach views without findViewById. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ItemSkeletonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout facebookShimmerLayout, Guideline guidelineProductInfo,
      Guideline guidelineProductName, ConstraintLayout parentSkeleton, CardView skeletonCardView,
      View skeletonProductButtons, View skeletonProductImage, View skeletonProductInfo,
      View skeletonProductName, View skeletonProductPrice, View skeletonSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookShimmerLayout = facebookShimmerLayout;
    this.guidelineProductInfo = guidelineProductInfo;
    this.guidelineProductName = guidelineProductName;
    this.parentSkeleton = parentSkeleton;
    this.skeletonCardView = skeletonCardView;
    this.skeletonProductButtons = skeletonProductButtons;
    this.skeletonProductImage = skeletonProductImage;
    this.skeletonProductInfo = skeletonProductInfo;
    this.skeletonProductName = skeletonProductName;
    this.skeletonProductPrice = skeletonProductPrice;
    this.skeletonSeparator = skeletonSeparator;
  }

  /**
   * The subclass implements this, and its version also marks the binding dirty and schedules a
   * rebind so the card sizes follow the item's type.
   */
  public abstract void setItem(@Nullable SkeletonCardItem item);

  @Nullable
  public SkeletonCardItem getItem() {
    return mItem;
  }

  /**
   * Inflates the layout using the default binding component. With attachToRoot false the view is
   * not added to root, and root only supplies layout parameters.
   */
  @NonNull
  public static ItemSkeletonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkeletonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSkeletonCardBinding>inflateInternal(inflater, R.layout.item_skeleton_card, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ItemSkeletonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkeletonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSkeletonCardBinding>inflateInternal(inflater, R.layout.item_skeleton_card, null, false, component);
  }

  @NonNull
  public static ItemSkeletonCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated item_skeleton_card layout; the binding created
   * for it is cast to this type.
   */
  @Deprecated
  public static ItemSkeletonCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSkeletonCardBinding)bind(component, view, R.layout.item_skeleton_card);
  }
}
