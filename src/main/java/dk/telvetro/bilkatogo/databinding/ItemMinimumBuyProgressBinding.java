/*
 * Declares the binding for a row with an HTML text view, an info image and a progress bar. It also
 * holds a bindable MinimumBuyProgressItem whose setter a subclass supplies. Instances come from
 * inflating item_minimum_buy_progress or from binding an existing view. The short overloads hand
 * DataBindingUtil's default component to the deprecated ones that take it explicitly.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem;

public abstract class ItemMinimumBuyProgressBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView htmlText;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ProgressBar pgr;

  /**
   * Null until setItem runs. Being bindable lets the subclass announce changes with
   * notifyPropertyChanged.
   */
  @Bindable
  protected MinimumBuyProgressItem mItem;

  protected ItemMinimumBuyProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView htmlText, ImageView imgInfo, ProgressBar pgr) {
    // The three views come from the slots mapBindings filled, already cast to their types.
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlText = htmlText;
    this.imgInfo = imgInfo;
    this.pgr = pgr;
  }

  public abstract void setItem(@Nullable MinimumBuyProgressItem item);

  @Nullable
  public MinimumBuyProgressItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMinimumBuyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so adapters registered on DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMinimumBuyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only lends its layout parameters.
    return ViewDataBinding.<ItemMinimumBuyProgressBinding>inflateInternal(inflater, R.layout.item_minimum_buy_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMinimumBuyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMinimumBuyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<ItemMinimumBuyProgressBinding>inflateInternal(inflater, R.layout.item_minimum_buy_progress, null, false, component);
  }

  public static ItemMinimumBuyProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMinimumBuyProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library bind result. The view is expected to be the root of an
    // item_minimum_buy_progress layout.
    return (ItemMinimumBuyProgressBinding)bind(component, view, R.layout.item_minimum_buy_progress);
  }
}
