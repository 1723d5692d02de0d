/*
 * Declares the holder for a row with a single line of text, exposing that text view and keeping
 * the bound OneLineTextItem in mItem. inflate creates the item_one_line_text layout and bind wraps
 * a view that is already inflated; the overloads without a component argument use
 * DataBindingUtil's default component. The concrete subclass implements setItem, and getItem only
 * returns what was stored.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OneLineTextItem;

public abstract class ItemOneLineTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtOneLineItem;

  /**
   * Last item passed to setItem, or null before any call.
   */
  @Bindable
  protected OneLineTextItem mItem;

  /**
   * The subclass passes the text view it found in its bindings array.
   */
  protected ItemOneLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtOneLineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtOneLineItem = txtOneLineItem;
  }

  /**
   * Implementations must assign mItem and schedule a rebind, because getItem reads the field
   * directly.
   */
  public abstract void setItem(@Nullable OneLineTextItem item);

  @Nullable
  public OneLineTextItem getItem() {
    return mItem;
  }

  /**
   * Passes root for layout parameters; the row is attached only when attachToRoot is true.
   */
  @NonNull
  public static ItemOneLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOneLineTextBinding>inflateInternal(inflater, R.layout.item_one_line_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOneLineTextBinding>inflateInternal(inflater, R.layout.item_one_line_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_one_line_text instead of inflating a new one.
   */
  public static ItemOneLineTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneLineTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOneLineTextBinding)bind(component, view, R.layout.item_one_line_text);
  }
}
