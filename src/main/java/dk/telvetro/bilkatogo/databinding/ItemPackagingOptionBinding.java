/*
 * Declares the binding type for the item_packaging_option layout. It exposes twelve view
 * references and the PackagingOption currently bound, and leaves setItem to a concrete subclass.
 * The static inflate and bind methods pass this layout id to ViewDataBinding and return that
 * subclass. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the
 * deprecated ones let a caller supply one.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.PackagingOption;

public abstract class ItemPackagingOptionBinding extends ViewDataBinding {
  /**
   * Public final references give callers direct access to each view; each is assigned once in the
   * constructor.
   */
  @NonNull
  public final AppCompatImageView btnSelectOption;

  @NonNull
  public final RelativeLayout containerPackagingBottom;

  @NonNull
  public final LinearLayout containerUnavailable;

  @NonNull
  public final ImageView imgPackaging;

  @NonNull
  public final LinearLayout llNameAndDesc;

  @NonNull
  public final CardView packagingItemView;

  @NonNull
  public final AppCompatTextView packagingPrice;

  @NonNull
  public final ConstraintLayout parentItemPackaging;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separatorItem;

  @NonNull
  public final AppCompatTextView txtPackagingDesc;

  @NonNull
  public final AppCompatTextView txtPackagingName;

  @NonNull
  public final AppCompatTextView txtUnavailable;

  /**
   * Holds the bound option for getItem; it is written by the subclass's setItem and is null until
   * then.
   */
  @Bindable
  protected PackagingOption mItem;

  /**
   * Callers must pass the views in exactly this parameter order. Several share a type, such as
   * four AppCompatTextViews and two LinearLayouts, so a swap still compiles but attaches the wrong
   * view to a field.
   */
  protected ItemPackagingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnSelectOption, RelativeLayout containerPackagingBottom,
      LinearLayout containerUnavailable, ImageView imgPackaging, LinearLayout llNameAndDesc,
      CardView packagingItemView, AppCompatTextView packagingPrice,
      ConstraintLayout parentItemPackaging, View separatorItem, AppCompatTextView txtPackagingDesc,
      AppCompatTextView txtPackagingName, AppCompatTextView txtUnavailable) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectOption = btnSelectOption;
    this.containerPackagingBottom = containerPackagingBottom;
    this.containerUnavailable = containerUnavailable;
    this.imgPackaging = imgPackaging;
    this.llNameAndDesc = llNameAndDesc;
    this.packagingItemView = packagingItemView;
    this.packagingPrice = packagingPrice;
    this.parentItemPackaging = parentItemPackaging;
    this.separatorItem = separatorItem;
    this.txtPackagingDesc = txtPackagingDesc;
    this.txtPackagingName = txtPackagingName;
    this.txtUnavailable = txtUnavailable;
  }

  /**
   * Implementations store the option, flag it dirty and schedule a rebind; null is allowed.
   */
  public abstract void setItem(@Nullable PackagingOption item);

  @Nullable
  public PackagingOption getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPackagingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated item is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackagingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackagingOptionBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_packaging_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackagingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackagingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attach give a detached view whose XML layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ItemPackagingOptionBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_packaging_option, null, false, component);
  }

  public static ItemPackagingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackagingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ItemPackagingOptionBinding)bind(component, view, dk.telvetro.bilkatogo.R.layout.item_packaging_option);
  }
}
