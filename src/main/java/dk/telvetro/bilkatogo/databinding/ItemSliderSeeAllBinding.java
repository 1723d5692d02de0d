/*
 * Gives typed access to the image, text and container views of item_slider_see_all and holds the
 * ProductTailItem set on it. The static methods inflate the layout or attach to an already
 * inflated view and return the binding, while the subclass implements setItem. getItem returns
 * exactly what was last set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ProductTailItem;

public abstract class ItemSliderSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProductTail;

  @NonNull
  public final LinearLayout parentProductTail;

  @NonNull
  public final AppCompatTextView txtProductTail;

  /**
   * Null until setItem runs; the shown subclass reads nothing from it, so its only reader here is
   * getItem.
   */
  @Bindable
  protected ProductTailItem mItem;

  /**
   * The views arrive already cast by the subclass, in the order image, container, text.
   */
  protected ItemSliderSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProductTail, LinearLayout parentProductTail,
      AppCompatTextView txtProductTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductTail = imgProductTail;
    this.parentProductTail = parentProductTail;
    this.txtProductTail = txtProductTail;
  }

  public abstract void setItem(@Nullable ProductTailItem item);

  @Nullable
  public ProductTailItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSliderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component to inflateInternal unchanged, together with the item_slider_see_all layout
   * id.
   */
  @NonNull
  @Deprecated
  public static ItemSliderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSliderSeeAllBinding>inflateInternal(inflater, R.layout.item_slider_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSliderSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemSliderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSliderSeeAllBinding>inflateInternal(inflater, R.layout.item_slider_see_all, null, false, component);
  }

  @NonNull
  public static ItemSliderSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an inflated item_slider_see_all layout.
   */
  @Deprecated
  public static ItemSliderSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSliderSeeAllBinding)bind(component, view, R.layout.item_slider_see_all);
  }
}
