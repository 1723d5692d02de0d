/*
 * Declares the typed binding for the replacement settings bottom sheet layout. It exposes the
 * close and continue buttons, a drag icon, a title text and the included replacement settings
 * binding as final fields. Like the list binding, it holds a bindable
 * ReplacementSettingsViewModel, which the concrete subclass also passes on to the included
 * binding. The static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_replacement_settings_bsf.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ReplacementSettingsViewModel;

public abstract class FragmentReplacementSettingsBsfBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView dragIcon;

  /**
   * The included layout's own binding object, not a View. It carries the RecyclerView and takes
   * the same view model type as this sheet.
   */
  @NonNull
  public final FragmentReplacementSettingsBinding replacementFragment;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set through setViewModel and read by getViewModel; it stays null until a model is given.
   */
  @Bindable
  protected ReplacementSettingsViewModel mViewModel;

  /**
   * All five children arrive already mapped from the inflated tree; _localFieldCount tells the
   * base class how many of them are observed.
   */
  protected FragmentReplacementSettingsBsfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClose, Button btnContinue, ImageView dragIcon,
      FragmentReplacementSettingsBinding replacementFragment, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.dragIcon = dragIcon;
    this.replacementFragment = replacementFragment;
    this.title = title;
  }

  /**
   * The implementation also marks a dirty bit so the model reaches the included binding on the
   * next pass.
   */
  public abstract void setViewModel(@Nullable ReplacementSettingsViewModel viewModel);

  @Nullable
  public ReplacementSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReplacementSettingsBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot controls whether the sheet's root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplacementSettingsBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included replacement settings layout inside it.
    return ViewDataBinding.<FragmentReplacementSettingsBsfBinding>inflateInternal(inflater, R.layout.fragment_replacement_settings_bsf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplacementSettingsBsfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReplacementSettingsBsfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<FragmentReplacementSettingsBsfBinding>inflateInternal(inflater, R.layout.fragment_replacement_settings_bsf, null, false, component);
  }

  public static FragmentReplacementSettingsBsfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplacementSettingsBsfBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_replacement_settings_bsf, including its
    // included child.
    return (FragmentReplacementSettingsBsfBinding)bind(component, view, R.layout.fragment_replacement_settings_bsf);
  }
}
