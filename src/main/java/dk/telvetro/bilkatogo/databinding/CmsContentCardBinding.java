/*
 * Holds typed references to the five views of the content card layout (action button, card
 * container, banner image, subtitle and title texts) and the ContentCard item shown in them. It
 * creates the binding in two ways: by inflating the layout fresh, or by wrapping a view that is
 * already inflated. Each inflate and bind overload without a component argument forwards to the
 * one with it, passing DataBindingUtil's default component. Those overloads end in
 * ViewDataBinding's inflateInternal or bind with R.layout.cms_content_card. setItem is abstract,
 * so a subclass decides how a new item reaches the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCard;

public abstract class CmsContentCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clContentCard;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Current item. It is null until setItem stores one, and getItem returns it unchanged.
   */
  @Bindable
  protected ContentCard mItem;

  protected CmsContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ConstraintLayout clContentCard, ImageView imgBanner,
      AppCompatTextView txtSubtitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.clContentCard = clContentCard;
    this.imgBanner = imgBanner;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must store the item and schedule a rebind; nothing in this class writes item
   * values to the views.
   */
  public abstract void setItem(@Nullable ContentCard item);

  @Nullable
  public ContentCard getItem() {
    return mItem;
  }

  @NonNull
  public static CmsContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsContentCardBinding>inflateInternal(inflater, R.layout.cms_content_card, root, attachToRoot, component);
  }

  @NonNull
  public static CmsContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<CmsContentCardBinding>inflateInternal(inflater, R.layout.cms_content_card, null, false, component);
  }

  public static CmsContentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsContentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from cms_content_card, since the result is cast to this binding
    // type.
    return (CmsContentCardBinding)bind(component, view, R.layout.cms_content_card);
  }
}
