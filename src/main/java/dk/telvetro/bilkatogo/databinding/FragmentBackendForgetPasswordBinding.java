/*
 * Declares the data-binding holder for the SMS-code step of the password-reset screen. It exposes
 * the code input and three text views and keeps one bindable view-model slot. The static inflate
 * and bind methods hand the fragment_backend_forget_password layout to ViewDataBinding, which
 * creates the concrete subclass that implements setViewModel. Callers inflate or bind first and
 * then set the view model.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.BackendForgetPasswordViewModel;

public abstract class FragmentBackendForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSmsCode;

  @NonNull
  public final AppCompatTextView txtSmsCode;

  @NonNull
  public final AppCompatTextView txtSmsInfo;

  @NonNull
  public final AppCompatTextView txtTryAgain;

  /**
   * Null until setViewModel runs; only the subclass assigns it, and getViewModel returns it as
   * stored.
   */
  @Bindable
  protected BackendForgetPasswordViewModel mViewModel;

  /**
   * The views are already resolved by the subclass; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields it tracks.
   */
  protected FragmentBackendForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSmsCode, AppCompatTextView txtSmsCode,
      AppCompatTextView txtSmsInfo, AppCompatTextView txtTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSmsCode = editSmsCode;
    this.txtSmsCode = txtSmsCode;
    this.txtSmsInfo = txtSmsInfo;
    this.txtTryAgain = txtTryAgain;
  }

  /**
   * Abstract because setting the model must also mark bindings dirty and request a rebind, which
   * the concrete class does.
   */
  public abstract void setViewModel(@Nullable BackendForgetPasswordViewModel viewModel);

  @Nullable
  public BackendForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers pass only inflater, parent and the attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns its binding; root is attached to only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentBackendForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_backend_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackendForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBackendForgetPasswordBinding>inflateInternal(inflater, R.layout.fragment_backend_forget_password, null, false, component);
  }

  @NonNull
  public static FragmentBackendForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackendForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding by layout id, so view must come from this layout for the
    // cast to hold.
    return (FragmentBackendForgetPasswordBinding)bind(component, view, R.layout.fragment_backend_forget_password);
  }
}
