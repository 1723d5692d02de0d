/*
 * Gives typed access to the image and card views of item_thumbnail and holds the ThumbnailItem
 * bound to it. The static inflate and bind methods create the binding from a LayoutInflater or
 * attach it to an already inflated view. The abstract setItem is left to a subclass, which decides
 * how the item reaches the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ThumbnailItem;

public abstract class ItemThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final CardView thumbnailItemView;

  /**
   * The item last set through setItem, returned as is by getItem; it is null before any call.
   */
  @Bindable
  protected ThumbnailItem mItem;

  /**
   * Receives the two views found by a subclass and keeps them in the final fields.
   */
  protected ItemThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumbnail, CardView thumbnailItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.thumbnailItemView = thumbnailItemView;
  }

  public abstract void setItem(@Nullable ThumbnailItem item);

  @Nullable
  public ThumbnailItem getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThumbnailBinding>inflateInternal(inflater, R.layout.item_thumbnail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThumbnailBinding>inflateInternal(inflater, R.layout.item_thumbnail, null, false, component);
  }

  /**
   * Creates the binding for an already inflated item_thumbnail view, using the default component.
   */
  @NonNull
  public static ItemThumbnailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThumbnailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThumbnailBinding)bind(component, view, R.layout.item_thumbnail);
  }
}
