/*
 * Declares the typed handle for the cms_image layout: the image and caption views as public final
 * fields, the bound ImageContentWidth in mItem, and static inflate and bind factories. Every
 * factory ends in a base-class call keyed by R.layout.cms_image. Overloads without a component
 * argument pass DataBindingUtil's default component. CmsImageBindingImpl supplies setItem and the
 * code that writes the item into the views.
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
import dk.telvetro.bilkatogo.model.uimodel.cms.ImageContentWidth;

public abstract class CmsImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtCaption;

  @Bindable
  protected ImageContentWidth mItem;

  protected CmsImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, androidx.appcompat.widget.AppCompatTextView txtCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.txtCaption = txtCaption;
  }

  public abstract void setItem(@Nullable ImageContentWidth Item);

  @Nullable
  public ImageContentWidth getItem() {
    return mItem;
  }

  @NonNull
  public static CmsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsImageBinding>inflateInternal(inflater, R.layout.cms_image, root, attachToRoot, component);
  }

  @NonNull
  public static CmsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root detached.
    return ViewDataBinding.<CmsImageBinding>inflateInternal(inflater, R.layout.cms_image, null, false, component);
  }

  @NonNull
  public static CmsImageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up for the given view against R.layout.cms_image and casts it to this
    // type.
    return (CmsImageBinding)bind(component, view, R.layout.cms_image);
  }
}
