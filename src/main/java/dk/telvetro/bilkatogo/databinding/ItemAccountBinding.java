/*
 * Declares the data-binding contract for the account row: public references to the end button, the
 * initials text and the title text, plus the AccountItem they display. Concrete subclasses supply
 * setItem and the actual view updates. Each static inflate and bind overload here fills in
 * DataBindingUtil's default component when none is given. Each one ends in the library's
 * inflateInternal or bind for the item_account layout, and the result is cast to this type.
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
import dk.telvetro.bilkatogo.model.AccountItem;

public abstract class ItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final AppCompatTextView txtInitials;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Only written by a subclass's setItem and read back by getItem and by the subclass when it
   * rebinds; it may be null.
   */
  @Bindable
  protected AccountItem mItem;

  protected ItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEnd, AppCompatTextView txtInitials, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.txtInitials = txtInitials;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable AccountItem item);

  @Nullable
  public AccountItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the current default component makes this overload behave like the deprecated
    // four-argument one.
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
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemAccountBinding>inflateInternal(inflater, R.layout.item_account, null, false, component);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View view) {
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
  public static ItemAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_account; the layout id lets the library choose
    // the matching binding class for it.
    return (ItemAccountBinding)bind(component, view, R.layout.item_account);
  }
}
