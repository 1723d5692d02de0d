/*
 * Declares the single text view and the item variable of the warning row, with the static inflate
 * and bind entry points for R.layout.item_warning_box. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal.
 * bind casts the binding that the base class finds for an already inflated view. Only the text of
 * a CheckoutWarningItem is bound, by the concrete subclass, when the pending bindings run after
 * setItem.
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
import dk.telvetro.bilkatogo.model.CheckoutWarningItem;

/**
 * Binding for the item_warning_box layout: a warning banner in the checkout.
 */
public abstract class ItemWarningBoxBinding extends ViewDataBinding {
  /**
   * Receives the item's text on each rebind; a null item empties it.
   */
  @NonNull
  public final AppCompatTextView txtWarningMessage;

  /**
   * Set only through setItem; the holder sets margins and colours itself.
   */
  @Bindable
  protected CheckoutWarningItem mItem;

  protected ItemWarningBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtWarningMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtWarningMessage = txtWarningMessage;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind; the text changes only when
   * the bindings execute.
   */
  public abstract void setItem(@Nullable CheckoutWarningItem item);

  @Nullable
  public CheckoutWarningItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWarningBoxBinding>inflateInternal(inflater, R.layout.item_warning_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWarningBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the row is added to its container by
    // whoever receives it.
    return ViewDataBinding.<ItemWarningBoxBinding>inflateInternal(inflater, R.layout.item_warning_box, null, false, component);
  }

  public static ItemWarningBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarningBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWarningBoxBinding)bind(component, view, R.layout.item_warning_box);
  }
}
