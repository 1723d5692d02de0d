/*
 * Abstract data binding for the fragment_inspiration layout that exposes its ConstraintLayout and
 * RecyclerView and holds an InspirationViewModel for a subclass to apply to those views. The
 * static inflate and bind overloads either inflate the layout or wrap an existing view, and all of
 * them go through ViewDataBinding. When no binding component is passed, they use the
 * DataBindingUtil default. setViewModel is abstract, so storing the model and scheduling a rebind
 * is the subclass's job.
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
import dk.telvetro.bilkatogo.ui.viewmodel.InspirationViewModel;

public abstract class FragmentInspirationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentInspiration;

  @NonNull
  public final RecyclerView rcvInspiration;

  @Bindable
  protected InspirationViewModel mViewModel;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected FragmentInspirationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentInspiration, RecyclerView rcvInspiration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentInspiration = parentInspiration;
    this.rcvInspiration = rcvInspiration;
  }

  public abstract void setViewModel(@Nullable InspirationViewModel viewModel);

  @Nullable
  public InspirationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingUtil component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inspiration, attaches it to root only if
    // attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentInspirationBinding>inflateInternal(inflater, R.layout.fragment_inspiration, null, false, component);
  }

  public static FragmentInspirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspirationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library bind for fragment_inspiration is cast to this type.
    return (FragmentInspirationBinding)bind(component, view, R.layout.fragment_inspiration);
  }
}
