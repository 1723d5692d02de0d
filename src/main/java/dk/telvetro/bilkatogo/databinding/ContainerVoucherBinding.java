/*
 * Declares the view fields and the model slot for the container_voucher layout: a header with a
 * start image, title, subtitle and end image button, plus a RecyclerView of vouchers. The static
 * inflate and bind factories create or attach the binding through ViewDataBinding, with the layout
 * id fixed to container_voucher. setVoucherContainer is abstract for a concrete subclass, and
 * getVoucherContainer returns the stored model.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.VoucherContainer;

public abstract class ContainerVoucherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnEnd;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final RecyclerView rcvVouchers;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected VoucherContainer mVoucherContainer;

  /**
   * The subclass supplies the views already found in the layout, and each one is stored in its
   * final field once.
   */
  protected ContainerVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnEnd, RelativeLayout header, AppCompatImageView imgStart,
      RecyclerView rcvVouchers, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.header = header;
    this.imgStart = imgStart;
    this.rcvVouchers = rcvVouchers;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setVoucherContainer(@Nullable VoucherContainer voucherContainer);

  @Nullable
  public VoucherContainer getVoucherContainer() {
    return mVoucherContainer;
  }

  @NonNull
  public static ContainerVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerVoucherBinding>inflateInternal(inflater, R.layout.container_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ContainerVoucherBinding>inflateInternal(inflater, R.layout.container_voucher, null, false, component);
  }

  @NonNull
  public static ContainerVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContainerVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from container_voucher.
    return (ContainerVoucherBinding)bind(component, view, R.layout.container_voucher);
  }
}
