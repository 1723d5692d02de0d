/*
 * Holds typed handles to the eight views of the welcome layout: the title and info texts, the
 * e-mail input and its wrappers, the continue button and the root ConstraintLayout. It also keeps
 * the UserWelcomeViewModel that the subclass binds. inflate creates a new view tree and bind wraps
 * an existing one; overloads without a component use DataBindingUtil's default component. Only the
 * subclass's setViewModel writes mViewModel, so getViewModel is null until then. edtEmail is the
 * field whose text the subclass reads when the continue button is clicked.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.UserWelcomeViewModel;

/**
 * Base binding for fragment_user_welcome: the welcome text and the e-mail form that starts the
 * log-in, with a bindable UserWelcomeViewModel named viewModel.
 */
public abstract class FragmentUserWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinueWithEmail;

  @NonNull
  public final LinearLayout containerEmail;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final ConstraintLayout parentUserWelcome;

  @NonNull
  public final AppCompatTextView txtWelcomeInfo;

  @NonNull
  public final AppCompatTextView txtWelcomeTitle;

  @NonNull
  public final AppCompatTextView txtWhatIsBilkatogo;

  @Bindable
  protected UserWelcomeViewModel mViewModel;

  protected FragmentUserWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnContinueWithEmail, LinearLayout containerEmail, TextInputEditText edtEmail, TextInputLayout layoutEmail, ConstraintLayout parentUserWelcome, AppCompatTextView txtWelcomeInfo, AppCompatTextView txtWelcomeTitle, AppCompatTextView txtWhatIsBilkatogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinueWithEmail = btnContinueWithEmail;
    this.containerEmail = containerEmail;
    this.edtEmail = edtEmail;
    this.layoutEmail = layoutEmail;
    this.parentUserWelcome = parentUserWelcome;
    this.txtWelcomeInfo = txtWelcomeInfo;
    this.txtWelcomeTitle = txtWelcomeTitle;
    this.txtWhatIsBilkatogo = txtWhatIsBilkatogo;
  }

  /**
   * Abstract so that the subclass can flag the change and request a rebind, as well as store the
   * value.
   */
  public abstract void setViewModel(@Nullable UserWelcomeViewModel viewModel);

  @Nullable
  public UserWelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; only the deprecated overload below accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_user_welcome under root, attaches it only when
    // attachToRoot is true, and returns the binding.
    return ViewDataBinding.<FragmentUserWelcomeBinding>inflateInternal(inflater, R.layout.fragment_user_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place getRoot() in a view
    // tree itself.
    return ViewDataBinding.<FragmentUserWelcomeBinding>inflateInternal(inflater, R.layout.fragment_user_welcome, null, false, component);
  }

  public static FragmentUserWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to produce. The cast relies on the view having come
    // from fragment_user_welcome.
    return (FragmentUserWelcomeBinding)bind(component, view, R.layout.fragment_user_welcome);
  }
}
