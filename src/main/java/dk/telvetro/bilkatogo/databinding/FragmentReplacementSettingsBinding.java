/*
 * Declares the typed binding for the replacement settings layout, exposing the root
 * ConstraintLayout and the RecyclerView it contains. It also holds a bindable
 * ReplacementSettingsViewModel that a concrete subclass fills in. Each inflate and bind overload
 * resolves through ViewDataBinding with R.layout.fragment_replacement_settings, so the instance
 * returned is the concrete class mapped to that layout. FragmentReplacementSettingsBsfBinding
 * holds one of these as its included replacementFragment.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel;

public abstract class FragmentReplacementSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentReplacementSettings;

  @NonNull
  public final RecyclerView rcvReplacementSettings;

  /**
   * Holds the model set through setViewModel; it is null until one is given, and getViewModel
   * returns whatever is stored.
   */
  @Bindable
  protected ReplacementSettingsViewModel mViewModel;

  /**
   * The base class receives the observed-field count; both views are passed in already found in
   * the inflated layout.
   */
  protected FragmentReplacementSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ConstraintLayout parentReplacementSettings,
      RecyclerView rcvReplacementSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentReplacementSettings = parentReplacementSettings;
    this.rcvReplacementSettings = rcvReplacementSettings;
  }

  /**
   * An implementation must schedule a rebind after storing the model, since views are only updated
   * by executeBindings.
   */
  public abstract void setViewModel(@Nullable ReplacementSettingsViewModel viewModel);

  @Nullable
  public ReplacementSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, and the type argument fixes the
    // result to this class.
    return ViewDataBinding.<FragmentReplacementSettingsBinding>inflateInternal(inflater, R.layout.fragment_replacement_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplacementSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied; the caller
    // adds the root view where needed.
    return ViewDataBinding.<FragmentReplacementSettingsBinding>inflateInternal(inflater, R.layout.fragment_replacement_settings, null, false, component);
  }

  public static FragmentReplacementSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplacementSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_replacement_settings rather than creating
    // a new view tree.
    return (FragmentReplacementSettingsBinding)bind(component, view, R.layout.fragment_replacement_settings);
  }
}
