/*
 * Abstract binding for the item_default_switch layout that exposes its Switch view and a @Bindable
 * DefaultSwitchItem, and leaves setItem to the concrete subclass. Every inflate overload ends in
 * inflateInternal with R.layout.item_default_switch, while bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DefaultSwitchItem;

public abstract class ItemDefaultSwitchBinding extends ViewDataBinding {
  @NonNull
  public final Switch switchDefault;

  @Bindable
  protected DefaultSwitchItem mItem;

  /**
   * The Switch is supplied by the subclass from its mapped view array, and the local field count
   * is passed on to ViewDataBinding.
   */
  protected ItemDefaultSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchDefault = switchDefault;
  }

  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setItem(@Nullable DefaultSwitchItem item);

  @Nullable
  public DefaultSwitchItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultSwitchBinding>inflateInternal(inflater, R.layout.item_default_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is neither attached nor given layout parameters from a parent.
    return ViewDataBinding.<ItemDefaultSwitchBinding>inflateInternal(inflater, R.layout.item_default_switch, null, false, component);
  }

  public static ItemDefaultSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_default_switch instead of inflating a new
    // one.
    return (ItemDefaultSwitchBinding)bind(component, view, R.layout.item_default_switch);
  }
}
