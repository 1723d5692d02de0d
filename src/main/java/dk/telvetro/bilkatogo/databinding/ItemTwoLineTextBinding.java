/*
 * Declares the title, subtitle and separator views of a two-line row, together with the
 * TwoLineTextItem they show. Static factories inflate R.layout.item_two_line_text or bind to a
 * view already inflated from it. The concrete subclass implements setItem and writes the item into
 * the three views during its rebind, and getItem reads the stored item back.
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
import dk.telvetro.bilkatogo.model.TwoLineTextItem;

/**
 * Binding for the item_two_line_text layout: a title over a subtitle, with an optional separator.
 */
public abstract class ItemTwoLineTextBinding extends ViewDataBinding {
  /**
   * The separator is typed as a plain View, so only visibility and layout apply to it here.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Set only through setItem, which schedules a rebind.
   */
  @Bindable
  protected TwoLineTextItem mItem;

  /**
   * Arguments are stored by position, in alphabetical order of the fields. The subclass must cast
   * its mapped views in the same order.
   */
  protected ItemTwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable TwoLineTextItem item);

  @Nullable
  public TwoLineTextItem getItem() {
    // Null until setItem is called with an item.
    return mItem;
  }

  @NonNull
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTwoLineTextBinding>inflateInternal(inflater, R.layout.item_two_line_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoLineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTwoLineTextBinding>inflateInternal(inflater, R.layout.item_two_line_text, null, false, component);
  }

  public static ItemTwoLineTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwoLineTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_two_line_text.
    return (ItemTwoLineTextBinding)bind(component, view, R.layout.item_two_line_text);
  }
}
