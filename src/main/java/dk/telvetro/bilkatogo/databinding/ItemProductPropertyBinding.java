/*
 * Declares the data-binding contract for a product property row. It holds five view references and
 * a bindable ProductProperty in mItem, and offers static factories that inflate
 * item_product_property or attach to an existing view. Subclasses supply setItem, which stores the
 * item and schedules a rebind, while getItem only reads mItem back. The inflate and bind overloads
 * without a component pass the default binding component to their deprecated counterparts, which
 * do the work.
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
import dk.telvetro.bilkatogo.model.ProductProperty;

public abstract class ItemProductPropertyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProperty;

  @NonNull
  public final ImageView imgPropertyExtra;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final AppCompatTextView txtProperty;

  @NonNull
  public final AppCompatTextView txtPropertyCount;

  /**
   * Holds the last value passed to setItem. It stays null until one is set, and the binding pass
   * treats null as an empty property.
   */
  @Bindable
  protected ProductProperty mItem;

  /**
   * The fields are assigned once here. _localFieldCount is the number of observable fields the
   * subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected ItemProductPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProperty, ImageView imgPropertyExtra, LinearLayout llFilter,
      AppCompatTextView txtProperty, AppCompatTextView txtPropertyCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProperty = imgProperty;
    this.imgPropertyExtra = imgPropertyExtra;
    this.llFilter = llFilter;
    this.txtProperty = txtProperty;
    this.txtPropertyCount = txtPropertyCount;
  }

  public abstract void setItem(@Nullable ProductProperty item);

  @Nullable
  public ProductProperty getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root. The root is
    // added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemProductPropertyBinding>inflateInternal(inflater, R.layout.item_product_property, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated unattached and the caller must add it
    // to a parent itself.
    return ViewDataBinding.<ItemProductPropertyBinding>inflateInternal(inflater, R.layout.item_product_property, null, false, component);
  }

  public static ItemProductPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_product_property, which bind maps through
    // the given component.
    return (ItemProductPropertyBinding)bind(component, view, R.layout.item_product_property);
  }
}
