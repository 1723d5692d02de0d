/*
 * Declares the binding for the generic information layout: an undo button, a drag icon and a
 * GenericInformViewModel slot, plus static factories. The overloads without a component forward
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts inflate
 * or bind R.layout.fragment_generic_info_object through ViewDataBinding. A subclass supplies
 * setViewModel and the code that writes the model into views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.GenericInformViewModel;

public abstract class FragmentGenericInfoObjectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUndo;

  @NonNull
  public final ImageView dragIcon;

  @Bindable
  protected GenericInformViewModel mViewModel;

  protected FragmentGenericInfoObjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUndo, ImageView dragIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUndo = btnUndo;
    this.dragIcon = dragIcon;
  }

  public abstract void setViewModel(@Nullable GenericInformViewModel viewModel);

  @Nullable
  public GenericInformViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGenericInfoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericInfoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentGenericInfoObjectBinding>inflateInternal(inflater, R.layout.fragment_generic_info_object, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGenericInfoObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericInfoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericInfoObjectBinding>inflateInternal(inflater, R.layout.fragment_generic_info_object, null, false, component);
  }

  @NonNull
  public static FragmentGenericInfoObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericInfoObjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_generic_info_object, the layout id
    // passed here.
    return (FragmentGenericInfoObjectBinding)bind(component, view, R.layout.fragment_generic_info_object);
  }
}
