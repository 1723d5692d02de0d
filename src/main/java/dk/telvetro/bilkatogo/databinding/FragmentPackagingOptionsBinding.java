/*
 * Exposes the views of fragment_packaging_options (the save button, a drag icon, the option list
 * and a title) and carries a bindable PackagingOptionsViewModel. Instances come from the static
 * inflate and bind methods, which give the layout id to ViewDataBinding and cast the binding it
 * returns for that id. The overloads without a component fill in DataBindingUtil's default and
 * delegate to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.PackagingOptionsViewModel;

/**
 * Base binding for fragment_packaging_options: the packaging options list and the button that
 * saves the chosen one, with a bindable PackagingOptionsViewModel named viewModel.
 */
public abstract class FragmentPackagingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveOption;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RecyclerView rcvPackagingOptions;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Null until setViewModel stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected PackagingOptionsViewModel mViewModel;

  /**
   * Stores the four views as given; _bindingComponent and _localFieldCount are only passed through
   * to ViewDataBinding.
   */
  protected FragmentPackagingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSaveOption, ImageView dragIcon, RecyclerView rcvPackagingOptions, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveOption = btnSaveOption;
    this.dragIcon = dragIcon;
    this.rcvPackagingOptions = rcvPackagingOptions;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract; the concrete binding decides how a new or null model reaches the views and the save
   * click.
   */
  public abstract void setViewModel(@Nullable PackagingOptionsViewModel viewModel);

  @Nullable
  public PackagingOptionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentPackagingOptionsBinding>inflateInternal(inflater, R.layout.fragment_packaging_options, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackagingOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller places getRoot() in a container itself.
    return ViewDataBinding.<FragmentPackagingOptionsBinding>inflateInternal(inflater, R.layout.fragment_packaging_options, null, false, component);
  }

  public static FragmentPackagingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPackagingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout, by its layout id.
    return (FragmentPackagingOptionsBinding)bind(component, view, R.layout.fragment_packaging_options);
  }
}
