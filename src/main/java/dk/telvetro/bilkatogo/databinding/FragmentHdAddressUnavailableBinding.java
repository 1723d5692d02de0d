/*
 * Abstract data binding for the fragment_hd_address_unavailable layout. It holds the two buttons
 * and the drag icon from that layout, plus a bindable view model. Its static factories either
 * inflate the layout or attach to a view already inflated from it. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which
 * hand the layout id to ViewDataBinding. FragmentHdAddressUnavailableBindingImpl supplies
 * setViewModel and does the binding work.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.UnAvailableHDAddressViewModel;

public abstract class FragmentHdAddressUnavailableBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenEmailForm;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final ImageView dragIcon;

  /**
   * Set only through the subclass's setViewModel and read by getViewModel; null until a view model
   * is assigned.
   */
  @Bindable
  protected UnAvailableHDAddressViewModel mViewModel;

  /**
   * Called by the subclass once it has mapped the layout's views; the three references are stored
   * exactly as given.
   */
  protected FragmentHdAddressUnavailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOpenEmailForm, Button btnUndo, ImageView dragIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenEmailForm = btnOpenEmailForm;
    this.btnUndo = btnUndo;
    this.dragIcon = dragIcon;
  }

  public abstract void setViewModel(@Nullable UnAvailableHDAddressViewModel viewModel);

  @Nullable
  public UnAvailableHDAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHdAddressUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHdAddressUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as with LayoutInflater; the
    // binding returned is the one registered for this layout id.
    return ViewDataBinding.<FragmentHdAddressUnavailableBinding>inflateInternal(inflater, R.layout.fragment_hd_address_unavailable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHdAddressUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHdAddressUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root view is detached.
    return ViewDataBinding.<FragmentHdAddressUnavailableBinding>inflateInternal(inflater, R.layout.fragment_hd_address_unavailable, null, false, component);
  }

  public static FragmentHdAddressUnavailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHdAddressUnavailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_hd_address_unavailable layout, because the binding
    // is looked up by that layout id.
    return (FragmentHdAddressUnavailableBinding)bind(component, view, R.layout.fragment_hd_address_unavailable);
  }
}
