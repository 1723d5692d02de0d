/*
 * Declares the four views of the item_crawler_search layout as public final fields, plus the
 * SearchCrawlerItem they display. Static factories inflate or bind that layout. Each
 * non-deprecated factory forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding.inflateInternal or bind
 * with R.layout.item_crawler_search. setItem is left abstract for the concrete subclass to
 * implement.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.SearchCrawlerItem;

public abstract class ItemCrawlerSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSearchCrawler;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final RelativeLayout parentItemSearch;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Read by getItem and written by the subclass's setItem; null until an item is set.
   */
  @Bindable
  protected SearchCrawlerItem mItem;

  /**
   * Stores the views the subclass resolved from the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemCrawlerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSearchCrawler, ImageView imgStart, RelativeLayout parentItemSearch,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchCrawler = btnSearchCrawler;
    this.imgStart = imgStart;
    this.parentItemSearch = parentItemSearch;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable SearchCrawlerItem item);

  @Nullable
  public SearchCrawlerItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCrawlerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates under parent; when attachToParent is false, parent is used only for layout
    // parameters and the caller adds the root itself.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCrawlerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCrawlerSearchBinding>inflateInternal(inflater, R.layout.item_crawler_search, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCrawlerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must place it in a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCrawlerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCrawlerSearchBinding>inflateInternal(inflater, R.layout.item_crawler_search, null, false, component);
  }

  public static ItemCrawlerSearchBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_crawler_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCrawlerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from
    // item_crawler_search.
    return (ItemCrawlerSearchBinding)bind(component, view, R.layout.item_crawler_search);
  }
}
