/*
 * Declares the typed handle for the double-order-warning layout. It has public final fields for
 * seven of its views, with the included pick-up-time row held as its own binding. It also has a
 * protected bindable view-model slot and static factories. Overloads without a component pass
 * DataBindingUtil's default component. All of them delegate to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_double_order_warning. The subclass supplies setViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.DoubleOrderWarningViewModel;

public abstract class FragmentDoubleOrderWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnGoToPayment;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout layoutReviewPickUpTime;

  /**
   * This is a nested binding, not a view. Reach the row's views through it, and its root view
   * through getRoot().
   */
  @NonNull
  public final ItemDefaultTwoLineBinding pickUpTime;

  @NonNull
  public final AppCompatTextView txtWarningMessage;

  /**
   * Written only by the subclass's setViewModel; it stays null until that is called.
   */
  @Bindable
  protected DoubleOrderWarningViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks through onFieldChange.
   */
  protected FragmentDoubleOrderWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnEdit, Button btnGoToPayment, ImageView dragIcon,
      LinearLayout layoutReviewPickUpTime, ItemDefaultTwoLineBinding pickUpTime,
      AppCompatTextView txtWarningMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnGoToPayment = btnGoToPayment;
    this.dragIcon = dragIcon;
    this.layoutReviewPickUpTime = layoutReviewPickUpTime;
    this.pickUpTime = pickUpTime;
    this.txtWarningMessage = txtWarningMessage;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; the views update
   * later, not in this call.
   */
  public abstract void setViewModel(@Nullable DoubleOrderWarningViewModel viewModel);

  @Nullable
  public DoubleOrderWarningViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDoubleOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the layout inflation.
    return ViewDataBinding.<FragmentDoubleOrderWarningBinding>inflateInternal(inflater, R.layout.fragment_double_order_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleOrderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubleOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated detached, so the root's layout params from a
    // parent are not applied.
    return ViewDataBinding.<FragmentDoubleOrderWarningBinding>inflateInternal(inflater, R.layout.fragment_double_order_warning, null, false, component);
  }

  public static FragmentDoubleOrderWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubleOrderWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_double_order_warning layout.
    return (FragmentDoubleOrderWarningBinding)bind(component, view, R.layout.fragment_double_order_warning);
  }
}
