/*
 * Wraps the zip code sheet: a drag icon, a title and the nested zip code form. The form's own
 * binding is kept in zipcodeFragment, so its digit fields and continue button are reached through
 * that field. The ZipcodeViewModel is stored here for the subclass to bind and stays null until
 * setViewModel is called. inflate creates a new view tree and bind wraps an existing one;
 * overloads without a component use DataBindingUtil's default component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ZipcodeViewModel;

/**
 * Base binding for fragment_zipcode_bsf: the bottom sheet around the included zip code form, with
 * a bindable ZipcodeViewModel named viewModel.
 */
public abstract class FragmentZipcodeBsfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final FragmentZipcodeBinding zipcodeFragment;

  @Bindable
  protected ZipcodeViewModel mViewModel;

  /**
   * zipcodeFragment is a complete FragmentZipcodeBinding, not a view, so callers reach the form's
   * views as zipcodeFragment.digitOne and so on.
   */
  protected FragmentZipcodeBsfBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dragIcon, AppCompatTextView title, FragmentZipcodeBinding zipcodeFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragIcon = dragIcon;
    this.title = title;
    this.zipcodeFragment = zipcodeFragment;
  }

  /**
   * Abstract so that the subclass can flag the change and request a rebind, as well as store the
   * value.
   */
  public abstract void setViewModel(@Nullable ZipcodeViewModel viewModel);

  @Nullable
  public ZipcodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentZipcodeBsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipcodeBsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_zipcode_bsf and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentZipcodeBsfBinding>inflateInternal(inflater, R.layout.fragment_zipcode_bsf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZipcodeBsfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZipcodeBsfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached; the caller adds getRoot() to a view tree.
    return ViewDataBinding.<FragmentZipcodeBsfBinding>inflateInternal(inflater, R.layout.fragment_zipcode_bsf, null, false, component);
  }

  public static FragmentZipcodeBsfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZipcodeBsfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_zipcode_bsf.
    return (FragmentZipcodeBsfBinding)bind(component, view, R.layout.fragment_zipcode_bsf);
  }
}
