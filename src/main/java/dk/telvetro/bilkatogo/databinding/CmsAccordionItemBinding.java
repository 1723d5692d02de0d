/*
 * Gives typed access to the views of the cms_accordion_item layout: the expand image, the content
 * text and the title, together with the AccordionItem they show. The inflate overloads create the
 * tree from R.layout.cms_accordion_item, and the bind overloads wrap a tree that already exists.
 * Both routes go through ViewDataBinding, which supplies the concrete subclass. That subclass
 * fills these fields and implements setItem.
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
import dk.telvetro.bilkatogo.model.uimodel.cms.AccordionItem;

/**
 * Binding for the cms_accordion_item layout: a title row with an expand arrow and the content text
 * shown while the item is expanded.
 */
public abstract class CmsAccordionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the last item given to setItem. Rebinds read it, and getItem returns it as stored, null
   * included.
   */
  @Bindable
  protected AccordionItem mItem;

  /**
   * Receives the views already found in the inflated tree and keeps them in final fields, so each
   * field names the same view for the binding's whole life.
   */
  protected CmsAccordionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgExpand,
      AppCompatTextView txtContent,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgExpand = imgExpand;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable AccordionItem item);

  @Nullable
  public AccordionItem getItem() {
    return mItem;
  }

  @NonNull
  public static CmsAccordionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsAccordionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added under root. With false, root only takes part
    // in inflating and the tree stays detached.
    return ViewDataBinding.<CmsAccordionItemBinding>inflateInternal(inflater, R.layout.cms_accordion_item, root, attachToRoot, component);
  }

  @NonNull
  public static CmsAccordionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsAccordionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<CmsAccordionItemBinding>inflateInternal(inflater, R.layout.cms_accordion_item, null, false, component);
  }

  public static CmsAccordionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsAccordionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cms_accordion_item tree. The cast assumes the binding created
    // for that layout is of this type.
    return (CmsAccordionItemBinding)bind(component, view, R.layout.cms_accordion_item);
  }
}
