/*
 * Data binding for the item_payment_info layout. It holds a start icon, a title, a subtitle and
 * their RelativeLayout container, and it has no bindable variables. The static inflate and bind
 * overloads all pass R.layout.item_payment_info to the data binding library, which returns the
 * concrete binding.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public abstract class ItemPaymentInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final RelativeLayout parentPaymentInfo;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * A local field count of 0 is passed up by the concrete class, so no observable fields are
   * tracked.
   */
  protected ItemPaymentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgStart, RelativeLayout parentPaymentInfo,
      AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are stored as given, in the order of the constructor parameters, which the
    // concrete class must match.
    this.imgStart = imgStart;
    this.parentPaymentInfo = parentPaymentInfo;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given binding component, passed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root, or only uses root for its
    // layout params.
    return ViewDataBinding.<ItemPaymentInfoBinding>inflateInternal(inflater, R.layout.item_payment_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, with the given binding component passed as Object.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied.
    return ViewDataBinding.<ItemPaymentInfoBinding>inflateInternal(inflater, R.layout.item_payment_info, null, false, component);
  }

  public static ItemPaymentInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with the given binding component, passed as Object.
   */
  @Deprecated
  public static ItemPaymentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_payment_info layout for this cast to hold.
    return (ItemPaymentInfoBinding)bind(component, view, R.layout.item_payment_info);
  }
}
