/*
 * Holds typed references to the login screen's views and its view model, and offers static
 * factories that inflate the layout or wrap a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_backend_login layout id. The concrete
 * subclass created there fills the final fields through the protected constructor. The view model
 * lives in mViewModel, which only the subclass's setViewModel writes.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.BackendLoginViewModel;

/**
 * Binding for the fragment_backend_login layout: the email row, the password field, the login
 * button and the forgotten-password link, bound to a BackendLoginViewModel.
 */
public abstract class FragmentBackendLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editPassword;

  /**
   * The email row is a nested binding rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ItemDefaultTwoLineBinding layoutEmail;

  @NonNull
  public final AppCompatTextView txtForgetPassword;

  /**
   * Read back through getViewModel. The subclass stores into it and also schedules a rebind, so
   * callers should go through setViewModel rather than writing the field directly.
   */
  @Bindable
  protected BackendLoginViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks. The
   * four views arrive already looked up.
   */
  protected FragmentBackendLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText editPassword,
      ItemDefaultTwoLineBinding layoutEmail,
      AppCompatTextView txtForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editPassword = editPassword;
    this.layoutEmail = layoutEmail;
    this.txtForgetPassword = txtForgetPassword;
  }

  public abstract void setViewModel(@Nullable BackendLoginViewModel viewModel);

  @Nullable
  public BackendLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBackendLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackendLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBackendLoginBinding>inflateInternal(inflater, R.layout.fragment_backend_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackendLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackendLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached, and the caller must add getRoot() to a view
    // tree itself.
    return ViewDataBinding.<FragmentBackendLoginBinding>inflateInternal(inflater, R.layout.fragment_backend_login, null, false, component);
  }

  public static FragmentBackendLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackendLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from fragment_backend_login, because the result of the base
    // bind is cast to this type.
    return (FragmentBackendLoginBinding)bind(component, view, R.layout.fragment_backend_login);
  }
}
