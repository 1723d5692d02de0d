/*
 * Declares the binding for a basket summary row: the RelativeLayout container plus title and value
 * text views, and the BasketSummaryItem they show. A subclass implements setItem and does the view
 * updates. Each inflate or bind overload here fills in DataBindingUtil's default component when
 * none is passed. Each one then delegates to the library's inflateInternal or bind for
 * item_basket_summary and casts the result.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.BasketSummaryItem;

public abstract class ItemBasketSummaryBinding extends ViewDataBinding {
  /**
   * The container is the layout root, and it is the view whose background, padding and visibility
   * follow the item.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  /**
   * Written by the subclass's setItem and read when it rebinds; may be null.
   */
  @Bindable
  protected BasketSummaryItem mItem;

  protected ItemBasketSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, AppCompatTextView title, AppCompatTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.value = value;
  }

  public abstract void setItem(@Nullable BasketSummaryItem item);

  @Nullable
  public BasketSummaryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the current default component, so this matches the deprecated four-argument overload.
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
  public static ItemBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBasketSummaryBinding>inflateInternal(inflater, R.layout.item_basket_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBasketSummaryBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemBasketSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place getRoot() into a container.
    return ViewDataBinding.<ItemBasketSummaryBinding>inflateInternal(inflater, R.layout.item_basket_summary, null, false, component);
  }

  @NonNull
  public static ItemBasketSummaryBinding bind(@NonNull View view) {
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
  public static ItemBasketSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_basket_summary, whose layout id selects the
    // binding class.
    return (ItemBasketSummaryBinding)bind(component, view, R.layout.item_basket_summary);
  }
}
