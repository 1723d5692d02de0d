/*
 * Abstract data binding for the item_parcelable_header layout. It exposes the header text view and
 * the bound ParcelableHeader, and it offers static inflate and bind factories that all reach the
 * data binding library with R.layout.item_parcelable_header. The concrete class returned by these
 * factories supplies setItem.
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
import dk.telvetro.bilkatogo.model.ParcelableHeader;

public abstract class ItemParcelableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDefaultHeader;

  /**
   * Written only by the subclass's setItem, then read back through getItem.
   */
  @Bindable
  protected ParcelableHeader mItem;

  protected ItemParcelableHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtDefaultHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDefaultHeader = txtDefaultHeader;
  }

  public abstract void setItem(@Nullable ParcelableHeader item);

  @Nullable
  public ParcelableHeader getItem() {
    return mItem;
  }

  @NonNull
  public static ItemParcelableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The other overloads do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemParcelableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and creates the matching concrete binding. attachToRoot
    // decides whether the inflated view is added to root.
    return ViewDataBinding.<ItemParcelableHeaderBinding>inflateInternal(inflater, R.layout.item_parcelable_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParcelableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, with the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemParcelableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<ItemParcelableHeaderBinding>inflateInternal(inflater, R.layout.item_parcelable_header, null, false, component);
  }

  public static ItemParcelableHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component, passed as Object.
   */
  @Deprecated
  public static ItemParcelableHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_parcelable_header layout. Otherwise the library does
    // not return this binding type.
    return (ItemParcelableHeaderBinding)bind(component, view, R.layout.item_parcelable_header);
  }
}
