/*
 * Declares the header_store_selection binding type with public title and subtitle views and an
 * item field written by a subclass's setItem. All static inflate and bind overloads funnel into
 * ViewDataBinding using R.layout.header_store_selection and cast the result to this type. The
 * short overloads supply DataBindingUtil.getDefaultComponent() as the component.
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
import dk.telvetro.bilkatogo.model.StoreSelectionHeader;

/**
 * Base binding for header_store_selection: the title and text above the pick-up stores, with a
 * bindable StoreSelectionHeader named item.
 */
public abstract class HeaderStoreSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Null until the subclass's setItem runs; getItem returns whatever was last stored.
   */
  @Bindable
  protected StoreSelectionHeader mItem;

  /**
   * Takes views that were already found, in subtitle-then-title order.
   */
  protected HeaderStoreSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable StoreSelectionHeader item);

  @Nullable
  public StoreSelectionHeader getItem() {
    return mItem;
  }

  @NonNull
  public static HeaderStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<HeaderStoreSelectionBinding>inflateInternal(inflater, R.layout.header_store_selection, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderStoreSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the view with no parent, so the caller must attach it.
    return ViewDataBinding.<HeaderStoreSelectionBinding>inflateInternal(inflater, R.layout.header_store_selection, null, false, component);
  }

  public static HeaderStoreSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderStoreSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from header_store_selection for the cast to hold.
    return (HeaderStoreSelectionBinding)bind(component, view, R.layout.header_store_selection);
  }
}
