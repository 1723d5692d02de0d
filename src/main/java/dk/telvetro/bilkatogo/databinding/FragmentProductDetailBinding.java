/*
 * Declares the typed views and viewModel variable of fragment_product_detail, plus inflate and
 * bind entry points that build or wrap its view tree. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding. The concrete subclass fills the fields and implements setViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductDetailViewModel;

/**
 * Base binding for fragment_product_detail: the product page list, with the included skeleton card
 * shown while it loads, and a bindable ProductDetailViewModel named viewModel.
 */
public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  /**
   * The layout's root view; unlike the other screens here it is exposed as a field.
   */
  @NonNull
  public final RelativeLayout parentPdp;

  @NonNull
  public final RecyclerView rcvPdp;

  /**
   * A nested binding for the included skeleton card, not a View.
   */
  @NonNull
  public final ItemSkeletonCardBinding skeletonPdp;

  @Bindable
  protected ProductDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the view arguments
   * come from its mapped bindings array.
   */
  protected FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout parentPdp, RecyclerView rcvPdp, ItemSkeletonCardBinding skeletonPdp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentPdp = parentPdp;
    this.rcvPdp = rcvPdp;
    this.skeletonPdp = skeletonPdp;
  }

  /**
   * Implementations store the model and request a rebind; null clears the list's adapter and
   * layout manager on the next pass.
   */
  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; root may be null.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentProductDetailBinding>inflateInternal(inflater, R.layout.fragment_product_detail, null, false, component);
  }

  public static FragmentProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id; the view is expected to be the root of an
    // inflated fragment_product_detail.
    return (FragmentProductDetailBinding)bind(component, view, R.layout.fragment_product_detail);
  }
}
