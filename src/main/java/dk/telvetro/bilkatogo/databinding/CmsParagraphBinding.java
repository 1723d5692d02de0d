/*
 * Declares the typed handle for the cms_paragraph layout: a single paragraph text view, the bound
 * Paragraph in mItem, and static inflate and bind factories keyed by R.layout.cms_paragraph.
 * Overloads without a component use DataBindingUtil's default component. CmsParagraphBindingImpl
 * implements setItem and the binding pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.Paragraph;

public abstract class CmsParagraphBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtParagraph;

  /**
   * Set by the subclass's setItem and returned unchanged by getItem. It is null until an item is
   * set.
   */
  @Bindable
  protected Paragraph mItem;

  protected CmsParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView txtParagraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtParagraph = txtParagraph;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(@Nullable Paragraph Item);

  @Nullable
  public Paragraph getItem() {
    return mItem;
  }

  @NonNull
  public static CmsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsParagraphBinding>inflateInternal(inflater, R.layout.cms_paragraph, root, attachToRoot, component);
  }

  @NonNull
  public static CmsParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root that the caller must add itself.
    return ViewDataBinding.<CmsParagraphBinding>inflateInternal(inflater, R.layout.cms_paragraph, null, false, component);
  }

  @NonNull
  public static CmsParagraphBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.cms_paragraph and casts it to this type.
    return (CmsParagraphBinding)bind(component, view, R.layout.cms_paragraph);
  }
}
