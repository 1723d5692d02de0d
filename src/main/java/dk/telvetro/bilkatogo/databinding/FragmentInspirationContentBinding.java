/*
 * Abstract data binding for the fragment_inspiration_content layout, giving typed access to its
 * ConstraintLayout and RecyclerView and holding an InspirationContentViewModel. The inflate
 * overloads inflate that layout through ViewDataBinding. bind wraps a view that already exists.
 * Both fall back to the DataBindingUtil default component when none is supplied. Storing the model
 * and triggering a rebind happens in the subclass's setViewModel.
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
import dk.telvetro.bilkatogo.ui.viewmodel.InspirationContentViewModel;

public abstract class FragmentInspirationContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentInspiration;

  @NonNull
  public final RecyclerView rcvInspiration;

  @Bindable
  protected InspirationContentViewModel mViewModel;

  /**
   * Takes the views already resolved by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentInspirationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentInspiration, RecyclerView rcvInspiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentInspiration = parentInspiration;
    this.rcvInspiration = rcvInspiration;
  }

  public abstract void setViewModel(@Nullable InspirationContentViewModel viewModel);

  @Nullable
  public InspirationContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_inspiration_content under root, attaching it only when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentInspirationContentBinding>inflateInternal(inflater, R.layout.fragment_inspiration_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<FragmentInspirationContentBinding>inflateInternal(inflater, R.layout.fragment_inspiration_content, null, false, component);
  }

  public static FragmentInspirationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library returns for fragment_inspiration_content.
    return (FragmentInspirationContentBinding)bind(component, view, R.layout.fragment_inspiration_content);
  }
}
