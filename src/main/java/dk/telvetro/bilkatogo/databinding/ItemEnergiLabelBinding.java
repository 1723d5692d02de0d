/*
 * Abstract binding for the item_energi_label layout, whose only bound value is a String item. It
 * exposes no view fields. The concrete subclass implements setItem. The inflate overloads go
 * through inflateInternal with R.layout.item_energi_label, and bind wraps a view that is already
 * inflated. Overloads without a component argument use DataBindingUtil's default component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public abstract class ItemEnergiLabelBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  /**
   * No view references are passed here, only the binding component, the root and the local field
   * count.
   */
  protected ItemEnergiLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations receive the label string, which may be null.
   */
  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEnergiLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergiLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEnergiLabelBinding>inflateInternal(inflater, R.layout.item_energi_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEnergiLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEnergiLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<ItemEnergiLabelBinding>inflateInternal(inflater, R.layout.item_energi_label, null, false, component);
  }

  public static ItemEnergiLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEnergiLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_energi_label.
    return (ItemEnergiLabelBinding)bind(component, view, R.layout.item_energi_label);
  }
}
