/*
 * Declares the data-binding contract for a layout holding one MaterialButton driven by a
 * ButtonItem. A subclass implements setItem and the button updates. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is passed. They then hand the
 * item_button_with_background layout to the library's inflateInternal or bind and cast the result
 * to this type.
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

import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ButtonItem;

public abstract class ItemButtonWithBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  /**
   * Stored by the subclass's setItem, read back through getItem and during rebinding; null is
   * allowed.
   */
  @Bindable
  protected ButtonItem mItem;

  protected ItemButtonWithBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    // The button reference is fixed at construction and stays the same view for the binding's
    // life.
    this.button = button;
  }

  public abstract void setItem(@Nullable ButtonItem item);

  @Nullable
  public ButtonItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemButtonWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaulting the component makes this the same as the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ItemButtonWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemButtonWithBackgroundBinding>inflateInternal(inflater, R.layout.item_button_with_background, root, attachToRoot, component);
  }

  @NonNull
  public static ItemButtonWithBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ItemButtonWithBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches; the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemButtonWithBackgroundBinding>inflateInternal(inflater, R.layout.item_button_with_background, null, false, component);
  }

  @NonNull
  public static ItemButtonWithBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   *  instead.
   */
  @NonNull
  @Deprecated
  public static ItemButtonWithBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_button_with_background, whose layout id
    // picks the binding class.
    return (ItemButtonWithBackgroundBinding)bind(component, view, R.layout.item_button_with_background);
  }
}
