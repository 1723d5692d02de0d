/*
 * Abstract data binding for the fragment_hd_door_access layout. It holds two buttons, the drag
 * icon, two text views and a RecyclerView from that layout, along with a bindable
 * HDDoorAccessViewModel. The static inflate and bind overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which give the layout id to
 * ViewDataBinding. FragmentHdDoorAccessBindingImpl implements setViewModel and binds the view
 * model's adapter and layout manager to the list.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.HDDoorAccessViewModel;

public abstract class FragmentHdDoorAccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final RecyclerView rcvDoorAccessOptions;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected HDDoorAccessViewModel mViewModel;

  protected FragmentHdDoorAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnContinue, ImageView dragIcon, AppCompatTextView message,
      RecyclerView rcvDoorAccessOptions, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.dragIcon = dragIcon;
    this.message = message;
    this.rcvDoorAccessOptions = rcvDoorAccessOptions;
    this.title = title;
  }

  /**
   * The implementation stores the model and schedules a rebind that reloads the list's adapter and
   * layout manager.
   */
  public abstract void setViewModel(@Nullable HDDoorAccessViewModel viewModel);

  @Nullable
  public HDDoorAccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHdDoorAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHdDoorAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root, as LayoutInflater does.
    return ViewDataBinding.<FragmentHdDoorAccessBinding>inflateInternal(inflater, R.layout.fragment_hd_door_access, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHdDoorAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHdDoorAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the binding's root view comes back detached.
    return ViewDataBinding.<FragmentHdDoorAccessBinding>inflateInternal(inflater, R.layout.fragment_hd_door_access, null, false, component);
  }

  public static FragmentHdDoorAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHdDoorAccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_hd_door_access layout, because the binding is
    // resolved through that layout id.
    return (FragmentHdDoorAccessBinding)bind(component, view, R.layout.fragment_hd_door_access);
  }
}
