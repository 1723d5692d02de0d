/*
 * Gives typed access to the pager_imageview layout: the PhotoView and its ConstraintLayout parent
 * are exposed as final fields, and the bound ViewPagerItem is kept in mItem. The static inflate
 * and bind factories all pass this layout id to ViewDataBinding.inflateInternal or the static
 * bind. The overloads without a component use DataBindingUtil's default. The subclass that
 * implements setItem maps the item onto the image.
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

import com.github.chrisbanes.photoview.PhotoView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ViewPagerItem;

public abstract class PagerImageviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ConstraintLayout pagerImgParent;

  /**
   * Holds the last value passed to setItem, and getItem returns it unchanged. It is null until an
   * item is set.
   */
  @Bindable
  protected ViewPagerItem mItem;

  /**
   * Takes the two views the subclass has already pulled from its mapped bindings. _localFieldCount
   * goes to ViewDataBinding for tracking observable fields.
   */
  protected PagerImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image, ConstraintLayout pagerImgParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.pagerImgParent = pagerImgParent;
  }

  public abstract void setItem(@Nullable ViewPagerItem item);

  @Nullable
  public ViewPagerItem getItem() {
    return mItem;
  }

  @NonNull
  public static PagerImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PagerImageviewBinding>inflateInternal(inflater, R.layout.pager_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static PagerImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root is detached and has no container layout params.
    return ViewDataBinding.<PagerImageviewBinding>inflateInternal(inflater, R.layout.pager_imageview, null, false, component);
  }

  @NonNull
  public static PagerImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from pager_imageview.
    return (PagerImageviewBinding)bind(component, view, R.layout.pager_imageview);
  }
}
