/*
 * Declares the header_latest_search binding type: public fields for the clear button and the title
 * text, the item field that a subclass fills in setItem, and static factories. Every inflate
 * overload ends in inflateInternal with R.layout.header_latest_search, and every bind ends in the
 * layout-id bind call. The object returned is whatever binding that layout maps to, cast to this
 * type. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.LatestSearchHeader;

/**
 * Base binding for header_latest_search: the title above the latest searches and the button that
 * clears them, with a bindable LatestSearchHeader named item.
 */
public abstract class HeaderLatestSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearSearchHistory;

  @NonNull
  public final AppCompatTextView txtLatestSearchTitle;

  /**
   * Written by the subclass's setItem and read back by getItem; it stays null until setItem is
   * called.
   */
  @Bindable
  protected LatestSearchHeader mItem;

  /**
   * The views arrive already found and cast by the subclass, so they are fixed for the life of the
   * binding.
   */
  protected HeaderLatestSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClearSearchHistory, AppCompatTextView txtLatestSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearSearchHistory = btnClearSearchHistory;
    this.txtLatestSearchTitle = txtLatestSearchTitle;
  }

  public abstract void setItem(@Nullable LatestSearchHeader item);

  @Nullable
  public LatestSearchHeader getItem() {
    return mItem;
  }

  @NonNull
  public static HeaderLatestSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLatestSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderLatestSearchBinding>inflateInternal(inflater, R.layout.header_latest_search, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderLatestSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderLatestSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and the caller must add
    // it.
    return ViewDataBinding.<HeaderLatestSearchBinding>inflateInternal(inflater, R.layout.header_latest_search, null, false, component);
  }

  public static HeaderLatestSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLatestSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id maps to a subclass of this type.
    return (HeaderLatestSearchBinding)bind(component, view, R.layout.header_latest_search);
  }
}
