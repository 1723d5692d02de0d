/*
 * Exposes the single ProductGroupView of the item_slider layout as productGroup and offers the
 * same inflate and bind entry points as the other item bindings. The layout binds no variables, so
 * a caller only inflates or binds and then works with productGroup directly.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.ProductGroupView;

public abstract class ItemSliderBinding extends ViewDataBinding {
  @NonNull
  public final ProductGroupView productGroup;

  /**
   * Keeps the view located by the subclass. The binding holds no item, so this field is its only
   * state beyond what ViewDataBinding keeps.
   */
  protected ItemSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductGroupView productGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productGroup = productGroup;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSliderBinding>inflateInternal(inflater, R.layout.item_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSliderBinding>inflateInternal(inflater, R.layout.item_slider, null, false, component);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding created for view, which is expected to be the root of an inflated
    // item_slider layout.
    return (ItemSliderBinding)bind(component, view, R.layout.item_slider);
  }
}
