/*
 * Holds typed references to a RecyclerView and to the title and subtitle texts of the highlighted
 * content layout, plus the HighlightedContent item that feeds them. Each inflate and bind overload
 * that lacks a component argument calls its sibling with DataBindingUtil's default component. That
 * sibling reaches R.layout.cms_highlighted_content through ViewDataBinding's inflateInternal or
 * bind. setItem is abstract, so the subclass controls how an item change is pushed into the views,
 * the list adapter included.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.HighlightedContent;

public abstract class CmsHighlightedContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Current item. It is null until setItem assigns one, and getItem returns it as is.
   */
  @Bindable
  protected HighlightedContent mItem;

  protected CmsHighlightedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvContent, AppCompatTextView txtSubtitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvContent = rcvContent;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations keep the item and request a rebind so the list and texts follow it.
   */
  public abstract void setItem(@Nullable HighlightedContent item);

  @Nullable
  public HighlightedContent getItem() {
    return mItem;
  }

  @NonNull
  public static CmsHighlightedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root provides only layout parameters, and the caller attaches
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHighlightedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsHighlightedContentBinding>inflateInternal(inflater, R.layout.cms_highlighted_content, root, attachToRoot, component);
  }

  @NonNull
  public static CmsHighlightedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsHighlightedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root view detached.
    return ViewDataBinding.<CmsHighlightedContentBinding>inflateInternal(inflater, R.layout.cms_highlighted_content, null, false, component);
  }

  public static CmsHighlightedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsHighlightedContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from cms_highlighted_content, since the result is cast to this
    // type.
    return (CmsHighlightedContentBinding)bind(component, view, R.layout.cms_highlighted_content);
  }
}
