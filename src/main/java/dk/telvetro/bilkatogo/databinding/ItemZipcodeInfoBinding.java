/*
 * Gives typed access to the views of the item_zipcode_info layout: the edit button and the zipcode
 * text view are exposed as final fields, and the bound ZipcodeInfo is kept in mItem. Every static
 * factory ends in either ViewDataBinding.inflateInternal or the static bind, always with this
 * layout id. The subclass that implements setItem decides how the item reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ZipcodeInfo;

public abstract class ItemZipcodeInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEditZipcode;

  @NonNull
  public final TextView txtZipcode;

  /**
   * Holds the last value passed to setItem, and getItem returns it as is. It is null until an item
   * has been set.
   */
  @Bindable
  protected ZipcodeInfo mItem;

  /**
   * Takes views that the subclass has already located. _localFieldCount goes straight to
   * ViewDataBinding, which uses it to track observable fields.
   */
  protected ItemZipcodeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEditZipcode, TextView txtZipcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditZipcode = btnEditZipcode;
    this.txtZipcode = txtZipcode;
  }

  public abstract void setItem(@Nullable ZipcodeInfo item);

  @Nullable
  public ZipcodeInfo getItem() {
    return mItem;
  }

  @NonNull
  public static ItemZipcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
    // params and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZipcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemZipcodeInfoBinding>inflateInternal(inflater, R.layout.item_zipcode_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemZipcodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZipcodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return ViewDataBinding.<ItemZipcodeInfoBinding>inflateInternal(inflater, R.layout.item_zipcode_info, null, false, component);
  }

  @NonNull
  public static ItemZipcodeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZipcodeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from item_zipcode_info.
    return (ItemZipcodeInfoBinding)bind(component, view, R.layout.item_zipcode_info);
  }
}
