/*
 * Declares the data-binding contract for a safety mark row: a single ImageView, a bindable String
 * kept in mItem, and factories that inflate item_product_safety_mark or bind an existing view.
 * setItem is left to the subclass, and getItem returns whatever was last stored, which is null
 * before any call. The inflate and bind overloads without a component forward the default binding
 * component to the deprecated overloads that do the work.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public abstract class ItemProductSafetyMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProductMark;

  /**
   * The image source value for imgProductMark, held as a plain String rather than a model object.
   */
  @Bindable
  protected String mItem;

  protected ItemProductSafetyMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgProductMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductMark = imgProductMark;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductSafetyMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductSafetyMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and the binding is returned
    // either way.
    return ViewDataBinding.<ItemProductSafetyMarkBinding>inflateInternal(inflater, R.layout.item_product_safety_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductSafetyMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductSafetyMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemProductSafetyMarkBinding>inflateInternal(inflater, R.layout.item_product_safety_mark, null, false, component);
  }

  public static ItemProductSafetyMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductSafetyMarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductSafetyMarkBinding)bind(component, view, R.layout.item_product_safety_mark);
  }
}
