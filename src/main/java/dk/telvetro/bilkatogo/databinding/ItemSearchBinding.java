/*
 * Declares the view fields and the item variable for a search row, and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_search, which creates
 * the concrete subclass. That subclass implements setItem: it stores mItem and schedules the
 * rebind that writes the item into the four views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.SearchItem;

/**
 * Binding for the item_search layout: a latest search or a query suggestion with its start and end icons.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final RelativeLayout parentItemSearch;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the last item passed to setItem; it may be null.
   */
  @Bindable
  protected SearchItem mItem;

  /**
   * The view arguments are stored by position, so a subclass must pass them in this order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEnd, ImageView imgStart, RelativeLayout parentItemSearch,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.imgStart = imgStart;
    this.parentItemSearch = parentItemSearch;
    this.txtTitle = txtTitle;
  }

  /**
   * The concrete binding implements this. The views change only when the scheduled rebind runs,
   * not during this call.
   */
  public abstract void setItem(@Nullable SearchItem item);

  @Nullable
  public SearchItem getItem() {
    // Returns the stored reference as it is, and stays null until setItem is called with an item.
    return mItem;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.item_search on a view that is already inflated. The cast
    // assumes the view came from that layout.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
