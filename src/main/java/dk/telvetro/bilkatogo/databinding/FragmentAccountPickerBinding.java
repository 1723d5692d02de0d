/*
 * Gives typed access to the account picker's choose button and list, and stores the view model in
 * a bindable field. Its static inflate and bind methods all use the fragment_account_picker layout
 * id. setViewModel is abstract, so a subclass decides how the view model reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.AccountPickerViewModel;

/**
 * Binding for the fragment_account_picker layout: the list of organisations to shop as and the
 * choose button, bound to an AccountPickerViewModel.
 */
public abstract class FragmentAccountPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseAccount;

  @NonNull
  public final RecyclerView rcvAccountPicker;

  /**
   * Null until a view model is stored; getViewModel returns it unchanged.
   */
  @Bindable
  protected AccountPickerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class must watch; the two views
   * are assigned once and never change.
   */
  protected FragmentAccountPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChooseAccount,
      RecyclerView rcvAccountPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseAccount = btnChooseAccount;
    this.rcvAccountPicker = rcvAccountPicker;
  }

  public abstract void setViewModel(@Nullable AccountPickerViewModel viewModel);

  @Nullable
  public AccountPickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountPickerBinding>inflateInternal(inflater, R.layout.fragment_account_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentAccountPickerBinding>inflateInternal(inflater, R.layout.fragment_account_picker, null, false, component);
  }

  public static FragmentAccountPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view that is the root of an inflated fragment_account_picker
    // layout.
    return (FragmentAccountPickerBinding)bind(component, view, R.layout.fragment_account_picker);
  }
}
