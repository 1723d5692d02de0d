/*
 * Declares the binding for a delivery-option row. It holds the two image buttons and two text
 * views of the layout and a bindable HomeDeliveryOption, and leaves setItem to a subclass. The
 * static inflate and bind methods are the entry points. The short forms pass DataBindingUtil's
 * default component to the longer forms, which load or attach the item_hd_delivery_option layout
 * through the library and return the typed binding.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.HomeDeliveryOption;

public abstract class ItemHdDeliveryOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final ImageButton imgStart;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Marked bindable so a subclass can announce changes through notifyPropertyChanged. It stays
   * null until setItem is called.
   */
  @Bindable
  protected HomeDeliveryOption mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The four views
   * arrive already cast from the array that mapBindings built.
   */
  protected ItemHdDeliveryOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEnd, ImageButton imgStart, AppCompatTextView txtSubTitle,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.imgStart = imgStart;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable HomeDeliveryOption item);

  @Nullable
  public HomeDeliveryOption getItem() {
    return mItem;
  }

  @NonNull
  public static ItemHdDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any adapters registered on DataBindingUtil apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHdDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ItemHdDeliveryOptionBinding>inflateInternal(inflater, R.layout.item_hd_delivery_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHdDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHdDeliveryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<ItemHdDeliveryOptionBinding>inflateInternal(inflater, R.layout.item_hd_delivery_option, null, false, component);
  }

  public static ItemHdDeliveryOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHdDeliveryOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library bind returns. The view is expected to be the root of an
    // item_hd_delivery_option layout.
    return (ItemHdDeliveryOptionBinding)bind(component, view, R.layout.item_hd_delivery_option);
  }
}
