/*
 * Declares the typed binding for the profile information layout. It holds final references to the
 * root RelativeLayout and the RecyclerView, plus a bindable ProfileInformationViewModel that a
 * concrete subclass fills through setViewModel. Every static inflate and bind overload goes
 * through ViewDataBinding with R.layout.fragment_profile_information, so callers receive whichever
 * concrete binding the data binding library maps to that layout.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProfileInformationViewModel;

public abstract class FragmentProfileInformationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentProfileInfo;

  @NonNull
  public final RecyclerView rcvProfileInfo;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it as is and may return null
   * before any model is set.
   */
  @Bindable
  protected ProfileInformationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the two views
   * arrive already located in the inflated tree.
   */
  protected FragmentProfileInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout parentProfileInfo, RecyclerView rcvProfileInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentProfileInfo = parentProfileInfo;
    this.rcvProfileInfo = rcvProfileInfo;
  }

  /**
   * A concrete binding must also mark itself dirty and request a rebind, or the RecyclerView keeps
   * its old adapter.
   */
  public abstract void setViewModel(@Nullable ProfileInformationViewModel viewModel);

  @Nullable
  public ProfileInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and the type argument fixes the
    // return type to this class.
    return ViewDataBinding.<FragmentProfileInformationBinding>inflateInternal(inflater, R.layout.fragment_profile_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the caller must
    // attach the root view itself.
    return ViewDataBinding.<FragmentProfileInformationBinding>inflateInternal(inflater, R.layout.fragment_profile_information, null, false, component);
  }

  public static FragmentProfileInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_profile_information instead of inflating a new
    // one.
    return (FragmentProfileInformationBinding)bind(component, view, R.layout.fragment_profile_information);
  }
}
