/*
 * Holds typed references to the views of one highlighted content row: an image container layout
 * plus link, subtitle and title texts, together with the HighlightedContentItem bound to them. The
 * inflate overloads without a component argument pass DataBindingUtil's default component on to
 * the versions that take one. Those versions call ViewDataBinding's inflateInternal with
 * R.layout.cms_highlighted_content_item, and the bind overloads follow the same pattern. setItem
 * is abstract, so the subclass handles pushing an item's values into these views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContentItem;

public abstract class CmsHighlightedContentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout imgContainer;

  @NonNull
  public final AppCompatTextView txtLink;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Item of this row. It is null until setItem stores one, and getItem returns it unchanged.
   */
  @Bindable
  protected HighlightedContentItem mItem;

  protected CmsHighlightedContentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout imgContainer, AppCompatTextView txtLink,
      AppCompatTextView txtSubtitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgContainer = imgContainer;
    this.txtLink = txtLink;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations must keep the item and schedule a rebind so the row views follow it.
   */
  public abstract void setItem(@Nullable HighlightedContentItem item);

  @Nullable
  public HighlightedContentItem getItem() {
    return mItem;
  }

  @NonNull
  public static CmsHighlightedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters, and the caller adds the
    // returned view. A row adapter typically passes its parent this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHighlightedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsHighlightedContentItemBinding>inflateInternal(inflater, R.layout.cms_highlighted_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static CmsHighlightedContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHighlightedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row view comes back detached, without parent layout parameters.
    return ViewDataBinding.<CmsHighlightedContentItemBinding>inflateInternal(inflater, R.layout.cms_highlighted_content_item, null, false, component);
  }

  public static CmsHighlightedContentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsHighlightedContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from cms_highlighted_content_item for the cast to this
    // binding type to succeed.
    return (CmsHighlightedContentItemBinding)bind(component, view, R.layout.cms_highlighted_content_item);
  }
}
