/*
 * Exposes the views of the fragment_delivery_options layout, namely the cancel and choose buttons,
 * the scroll view, the option list and a top view, together with a bindable
 * HomeDeliveryOptionsViewModel. The class is abstract: its static inflate and bind methods go
 * through ViewDataBinding, which returns the concrete binding for this layout id. Each
 * non-deprecated overload only fills in DataBindingUtil's default component and delegates to the
 * deprecated overload that takes the component explicitly.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.HomeDeliveryOptionsViewModel;

/**
 * Binding for the fragment_delivery_options layout: the delivery option list with choose and
 * cancel buttons, bound to a HomeDeliveryOptionsViewModel.
 */
public abstract class FragmentDeliveryOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final NestedScrollView nsvPickUpTime;

  @NonNull
  public final RecyclerView rcvDeliveryOption;

  @NonNull
  public final View viewTop;

  /**
   * Holds the last model given to setViewModel and is null until then; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected HomeDeliveryOptionsViewModel mViewModel;

  /**
   * The view arguments are stored as passed; _bindingComponent and _localFieldCount are only
   * handed on to ViewDataBinding.
   */
  protected FragmentDeliveryOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnChoose,
      NestedScrollView nsvPickUpTime,
      RecyclerView rcvDeliveryOption,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.nsvPickUpTime = nsvPickUpTime;
    this.rcvDeliveryOption = rcvDeliveryOption;
    this.viewTop = viewTop;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views; null is accepted.
   */
  public abstract void setViewModel(@Nullable HomeDeliveryOptionsViewModel viewModel);

  @Nullable
  public HomeDeliveryOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_delivery_options into root, attaching only when attachToRoot is
    // true. It returns the binding that ViewDataBinding maps to that layout.
    return ViewDataBinding.<FragmentDeliveryOptionsBinding>inflateInternal(inflater, R.layout.fragment_delivery_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<FragmentDeliveryOptionsBinding>inflateInternal(inflater, R.layout.fragment_delivery_options, null, false, component);
  }

  public static FragmentDeliveryOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the layout id mapping to this
    // type.
    return (FragmentDeliveryOptionsBinding)bind(component, view, R.layout.fragment_delivery_options);
  }
}
