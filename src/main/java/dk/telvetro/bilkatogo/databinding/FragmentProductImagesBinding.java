/*
 * Gives typed access to the image pager and thumbnail list of fragment_product_images, and holds
 * the view model that feeds them. Callers get an instance through inflate or bind, which resolve
 * the layout's binding and cast it to this type. A concrete subclass supplies setViewModel and
 * pushes the view model's adapters into the views. The view fields are fixed at construction,
 * while mViewModel stays null until setViewModel runs.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductImagesViewModel;

/**
 * Base binding for fragment_product_images: the pager with the product images and the thumbnail
 * row under it, with a bindable ProductImagesViewModel named viewModel.
 */
public abstract class FragmentProductImagesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pagerImages;

  @NonNull
  public final RecyclerView rcvThumbnails;

  /**
   * Last value given to setViewModel. It is read by getViewModel and by the subclass's binding
   * pass, and it is null before the first call.
   */
  @Bindable
  protected ProductImagesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * FragmentProductImagesBindingImpl passes 0. The pager and list passed in must be the views
   * already found in the inflated layout.
   */
  protected FragmentProductImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pagerImages, RecyclerView rcvThumbnails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagerImages = pagerImages;
    this.rcvThumbnails = rcvThumbnails;
  }

  public abstract void setViewModel(@Nullable ProductImagesViewModel viewModel);

  @Nullable
  public ProductImagesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. attachToRoot decides, as with LayoutInflater, whether the
   * new view is added to root or only measured against it.
   */
  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductImagesBinding>inflateInternal(inflater, R.layout.fragment_product_images, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container, and the view is returned unattached.
   */
  @NonNull
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductImagesBinding>inflateInternal(inflater, R.layout.fragment_product_images, null, false, component);
  }

  /**
   * For a view already inflated from fragment_product_images without binding; uses the default
   * component.
   */
  public static FragmentProductImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductImagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductImagesBinding)bind(component, view, R.layout.fragment_product_images);
  }
}
