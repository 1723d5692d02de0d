/*
 * Declares the typed handle for the edit-text layout. It has public final fields for seven of its
 * views, among them a CustomEditText input and a CustomKeyboard, plus a protected bindable
 * EditTextViewModel slot and static factories. Overloads without a component pass
 * DataBindingUtil's default component. All of them delegate to ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_edit_text. A subclass supplies setViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.CustomEditText;
import dk.telvetro.bilkatogo.ui.viewmodel.EditTextViewModel;
import dk.telvetro.bilkatogo.util.CustomKeyboard;

public abstract class FragmentEditTextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddEditedText;

  @NonNull
  public final CoordinatorLayout dialogSnackBar;

  /**
   * Typed as the project's CustomEditText, so its own methods are reachable without a cast.
   */
  @NonNull
  public final CustomEditText editTxtInput;

  @NonNull
  public final CustomKeyboard keyboard;

  @NonNull
  public final LinearLayout layoutEditText;

  @NonNull
  public final AppCompatTextView txtCharLimit;

  @NonNull
  public final AppCompatTextView txtEditTextTitle;

  /**
   * Set only through a subclass's setViewModel; null until then.
   */
  @Bindable
  protected EditTextViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass tracks; the views arrive already
   * mapped from the layout.
   */
  protected FragmentEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddEditedText, CoordinatorLayout dialogSnackBar, CustomEditText editTxtInput,
      CustomKeyboard keyboard, LinearLayout layoutEditText, AppCompatTextView txtCharLimit,
      AppCompatTextView txtEditTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddEditedText = btnAddEditedText;
    this.dialogSnackBar = dialogSnackBar;
    this.editTxtInput = editTxtInput;
    this.keyboard = keyboard;
    this.layoutEditText = layoutEditText;
    this.txtCharLimit = txtCharLimit;
    this.txtEditTextTitle = txtEditTextTitle;
  }

  /**
   * Implemented by a subclass; the new model reaches the views on the next rebind.
   */
  public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

  @Nullable
  public EditTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the layout inflation.
    return ViewDataBinding.<FragmentEditTextBinding>inflateInternal(inflater, R.layout.fragment_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout params from a parent are not applied.
    return ViewDataBinding.<FragmentEditTextBinding>inflateInternal(inflater, R.layout.fragment_edit_text, null, false, component);
  }

  public static FragmentEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_edit_text layout.
    return (FragmentEditTextBinding)bind(component, view, R.layout.fragment_edit_text);
  }
}
