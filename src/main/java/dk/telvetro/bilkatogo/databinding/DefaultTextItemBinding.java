/*
 * Exposes the outer layout and text view of the default text item layout and keeps the last item
 * in a bindable field. Its static inflate and bind entry points all resolve to the
 * default_text_item layout id. Concrete subclasses implement setItem and decide how the item
 * reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DefaultTextItem;

/**
 * Binding for the default_text_item layout: one text with its colours, gravity and margins from a
 * DefaultTextItem.
 */
public abstract class DefaultTextItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final AppCompatTextView txtDefault;

  /**
   * Null until an item is stored; getItem returns it unchanged.
   */
  @Bindable
  protected DefaultTextItem mItem;

  protected DefaultTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDefault,
      AppCompatTextView txtDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDefault = llDefault;
    this.txtDefault = txtDefault;
  }

  public abstract void setItem(@Nullable DefaultTextItem item);

  @Nullable
  public DefaultTextItem getItem() {
    return mItem;
  }

  /**
   * The three-argument and one-argument forms delegate with DataBindingUtil's default component,
   * while the deprecated forms let a caller pass its own component.
   */
  @NonNull
  public static DefaultTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultTextItemBinding>inflateInternal(inflater, R.layout.default_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static DefaultTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is detached and its root layout parameters are not
    // applied until it is added to a parent.
    return ViewDataBinding.<DefaultTextItemBinding>inflateInternal(inflater, R.layout.default_text_item, null, false, component);
  }

  public static DefaultTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of an inflated default_text_item layout.
    return (DefaultTextItemBinding)bind(component, view, R.layout.default_text_item);
  }
}
