/*
 * Gives typed access to the two images of the cms_banner layout, imgBanner and imgOverlay, and
 * holds the Banner they show. The inflate overloads build a new tree from R.layout.cms_banner, and
 * the bind overloads wrap an existing one. Both routes reach ViewDataBinding, which creates the
 * concrete subclass. That subclass fills the image fields and implements setItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.Banner;

/**
 * Binding for the cms_banner layout: the banner image with an optional brand overlay, bound from a
 * Banner.
 */
public abstract class CmsBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgOverlay;

  /**
   * Holds the Banner last passed to setItem. The subclass reads it on each rebind, and getItem
   * returns it as stored.
   */
  @Bindable
  protected Banner mItem;

  /**
   * Stores the two image views found in the inflated tree in final fields, which stay fixed for
   * the binding's lifetime.
   */
  protected CmsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner,
      ImageView imgOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.imgOverlay = imgOverlay;
  }

  public abstract void setItem(@Nullable Banner item);

  @Nullable
  public Banner getItem() {
    return mItem;
  }

  @NonNull
  public static CmsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater. With true, the banner tree is added
    // under root.
    return ViewDataBinding.<CmsBannerBinding>inflateInternal(inflater, R.layout.cms_banner, root, attachToRoot, component);
  }

  @NonNull
  public static CmsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<CmsBannerBinding>inflateInternal(inflater, R.layout.cms_banner, null, false, component);
  }

  public static CmsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cms_banner tree, because the cast expects that layout's
    // binding type.
    return (CmsBannerBinding)bind(component, view, R.layout.cms_banner);
  }
}
