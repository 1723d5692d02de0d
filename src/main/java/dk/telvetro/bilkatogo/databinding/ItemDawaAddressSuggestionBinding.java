/*
 * Declares the six views of the item_dawa_address_suggestion layout as public final fields, plus
 * the DawaAddressSuggestionItem they display. Static factories inflate or bind that layout by
 * R.layout.item_dawa_address_suggestion. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind. The concrete subclass implements setItem and fills the
 * views from the item.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DawaAddressSuggestionItem;

public abstract class ItemDawaAddressSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnEnd;

  @NonNull
  public final RelativeLayout containerText;

  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final AppCompatTextView txtSingleTitle;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Returned by getItem and set by the subclass's setItem; null until an item is given.
   */
  @Bindable
  protected DawaAddressSuggestionItem mItem;

  /**
   * Keeps the views resolved by the subclass; _localFieldCount tells the superclass how many
   * observable fields are tracked.
   */
  protected ItemDawaAddressSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btnEnd, RelativeLayout containerText,
      AppCompatImageView imgStart, AppCompatTextView txtSingleTitle,
      AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.containerText = containerText;
    this.imgStart = imgStart;
    this.txtSingleTitle = txtSingleTitle;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable DawaAddressSuggestionItem item);

  @Nullable
  public DawaAddressSuggestionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDawaAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates under parent; with attachToParent false the caller is responsible for adding the
    // root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDawaAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDawaAddressSuggestionBinding>inflateInternal(inflater, R.layout.item_dawa_address_suggestion, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDawaAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDawaAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDawaAddressSuggestionBinding>inflateInternal(inflater, R.layout.item_dawa_address_suggestion, null, false, component);
  }

  public static ItemDawaAddressSuggestionBinding bind(@NonNull View view) {
    // Wraps an existing view from item_dawa_address_suggestion, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDawaAddressSuggestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bound result is cast to this type, so view must come from item_dawa_address_suggestion.
    return (ItemDawaAddressSuggestionBinding)bind(component, view, R.layout.item_dawa_address_suggestion);
  }
}
