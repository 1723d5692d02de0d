/*
 * Gives typed access to the cms_video views, the play button, the preview image and the caption,
 * and holds the Video they show. The inflate overloads create the tree from R.layout.cms_video,
 * and the bind overloads wrap a tree that already exists. Both end in ViewDataBinding, which
 * builds the concrete subclass that fills these fields and implements setItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.Video;

/**
 * Binding for the cms_video layout: the preview image with a play button and an optional caption.
 */
public abstract class CmsVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPlayVideo;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final AppCompatTextView txtCaption;

  /**
   * Holds the Video last given to setItem. Rebinds read it, and getItem returns it unchanged.
   */
  @Bindable
  protected Video mItem;

  /**
   * Takes the three views found in the inflated tree and keeps them in final fields, fixed for the
   * binding's lifetime.
   */
  protected CmsVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPlayVideo,
      ImageView imgPreview,
      AppCompatTextView txtCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayVideo = imgPlayVideo;
    this.imgPreview = imgPreview;
    this.txtCaption = txtCaption;
  }

  public abstract void setItem(@Nullable Video item);

  @Nullable
  public Video getItem() {
    return mItem;
  }

  @NonNull
  public static CmsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot to the inflater. With true, the video tree is added under
    // root.
    return ViewDataBinding.<CmsVideoBinding>inflateInternal(inflater, R.layout.cms_video, root, attachToRoot, component);
  }

  @NonNull
  public static CmsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<CmsVideoBinding>inflateInternal(inflater, R.layout.cms_video, null, false, component);
  }

  public static CmsVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cms_video tree. The cast expects that layout's binding type.
    return (CmsVideoBinding)bind(component, view, R.layout.cms_video);
  }
}
