/*
 * Declares the typed view fields and the single bindable item for the receipt content section
 * layout, and leaves setItem to the concrete subclass that turns the item into view state. Every
 * static inflate and bind method resolves to the section_receipt_content layout; the shorter
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones that take an
 * explicit component.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OrderReceiptContent;

public abstract class SectionReceiptContentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgPlayYoutube;

  @NonNull
  public final ImageView imgYoutube;

  @NonNull
  public final LinearLayout parentSectionReceiptContent;

  @NonNull
  public final AppCompatTextView pickUpInfoHtml;

  /**
   * Holds the last value given to the subclass's setItem; getItem returns it, and it is null until
   * an item is set.
   */
  @Bindable
  protected OrderReceiptContent mItem;

  /**
   * The four views come from the subclass, which looks them up in the inflated layout and passes
   * them in before any binding runs.
   */
  protected SectionReceiptContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgPlayYoutube, ImageView imgYoutube,
      LinearLayout parentSectionReceiptContent, AppCompatTextView pickUpInfoHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPlayYoutube = imgPlayYoutube;
    this.imgYoutube = imgYoutube;
    this.parentSectionReceiptContent = parentSectionReceiptContent;
    this.pickUpInfoHtml = pickUpInfoHtml;
  }

  public abstract void setItem(@Nullable OrderReceiptContent item);

  @Nullable
  public OrderReceiptContent getItem() {
    return mItem;
  }

  @NonNull
  public static SectionReceiptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionReceiptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed through to the inflation unchanged; the layout id fixes
    // which binding is created.
    return ViewDataBinding.<SectionReceiptContentBinding>inflateInternal(inflater, R.layout.section_receipt_content, root, attachToRoot, component);
  }

  @NonNull
  public static SectionReceiptContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionReceiptContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionReceiptContentBinding>inflateInternal(inflater, R.layout.section_receipt_content, null, false, component);
  }

  @NonNull
  public static SectionReceiptContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionReceiptContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a section_receipt_content layout; the result of the base bind
    // is cast to this type.
    return (SectionReceiptContentBinding)bind(component, view, R.layout.section_receipt_content);
  }
}
