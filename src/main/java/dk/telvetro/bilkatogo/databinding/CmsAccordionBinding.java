/*
 * Gives typed access to the views of the cms_accordion layout and to the Accordion they show. The
 * inflate overloads build a new view tree from R.layout.cms_accordion, and the bind overloads
 * attach to a tree that already exists. Both paths end in ViewDataBinding, which creates the
 * concrete subclass. That subclass fills the final view fields and implements setItem. Callers
 * then hand an Accordion to setItem, and the subclass redraws the header views from it.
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
import dk.telvetro.bilkatogo.model.uimodel.cms.Accordion;

/**
 * Binding for the cms_accordion layout: title, optional subtitle and the list of accordion items.
 */
public abstract class CmsAccordionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvAccordionItems;

  @NonNull
  public final AppCompatTextView txtSubtitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Holds the last item passed to setItem. The subclass reads it on each rebind, and getItem
   * returns it as stored, null included.
   */
  @Bindable
  protected Accordion mItem;

  /**
   * Takes views that were already found in the inflated tree. The fields are final, so they name
   * the same views for as long as the binding lives.
   */
  protected CmsAccordionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvAccordionItems,
      AppCompatTextView txtSubtitle,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvAccordionItems = rcvAccordionItems;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  public abstract void setItem(@Nullable Accordion item);

  @Nullable
  public Accordion getItem() {
    return mItem;
  }

  @NonNull
  public static CmsAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsAccordionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Hands the parent and the attach flag through to the inflater. With attachToRoot true, the
    // new tree is added under root.
    return ViewDataBinding.<CmsAccordionBinding>inflateInternal(inflater, R.layout.cms_accordion, root, attachToRoot, component);
  }

  @NonNull
  public static CmsAccordionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsAccordionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree gets no layout parameters from a
    // container until it is added to one.
    return ViewDataBinding.<CmsAccordionBinding>inflateInternal(inflater, R.layout.cms_accordion, null, false, component);
  }

  public static CmsAccordionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsAccordionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a cms_accordion tree. The cast relies on the binding created
    // for that layout being of this type.
    return (CmsAccordionBinding)bind(component, view, R.layout.cms_accordion);
  }
}
