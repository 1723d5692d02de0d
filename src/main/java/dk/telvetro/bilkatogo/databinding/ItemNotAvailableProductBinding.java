/*
 * Declares the holder for a list row showing a product that cannot be supplied. It exposes the
 * row's delete button, find-alternative button, image, name, unit text, unavailable text and
 * guideline as final fields, and keeps the bound Product in mItem. Callers get an instance either
 * through inflate, which builds the item_not_available_product layout, or through bind, which
 * wraps a view that is already inflated. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass decides how setItem pushes Product
 * data into the views, and getItem only reads back what setItem stored.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.Product;

public abstract class ItemNotAvailableProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDeleteNotAvailableProduct;

  @NonNull
  public final Button btnFindAlternative;

  @NonNull
  public final ImageView imgNotAvailableProduct;

  @NonNull
  public final ConstraintLayout parentNotAvailableProduct;

  @NonNull
  public final AppCompatTextView txtNotAvailableProductName;

  @NonNull
  public final AppCompatTextView txtNotAvailableProductUom;

  @NonNull
  public final AppCompatTextView txtUnavailable;

  @NonNull
  public final Guideline unavailableGuideline;

  /**
   * Holds the last Product passed to setItem, or null before the first call; getItem returns it as
   * is.
   */
  @Bindable
  protected Product mItem;

  /**
   * The subclass finds the views and passes them in; the argument order here must match the order
   * in which the subclass casts its bindings array entries.
   */
  protected ItemNotAvailableProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteNotAvailableProduct, Button btnFindAlternative, ImageView imgNotAvailableProduct,
      ConstraintLayout parentNotAvailableProduct, AppCompatTextView txtNotAvailableProductName,
      AppCompatTextView txtNotAvailableProductUom, AppCompatTextView txtUnavailable,
      Guideline unavailableGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteNotAvailableProduct = btnDeleteNotAvailableProduct;
    this.btnFindAlternative = btnFindAlternative;
    this.imgNotAvailableProduct = imgNotAvailableProduct;
    this.parentNotAvailableProduct = parentNotAvailableProduct;
    this.txtNotAvailableProductName = txtNotAvailableProductName;
    this.txtNotAvailableProductUom = txtNotAvailableProductUom;
    this.txtUnavailable = txtUnavailable;
    this.unavailableGuideline = unavailableGuideline;
  }

  /**
   * The subclass must assign mItem here and schedule the views to refresh, because getItem reads
   * that field directly.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it,
   * which is what a list adapter needs.
   */
  @NonNull
  public static ItemNotAvailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotAvailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_not_available_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static ItemNotAvailableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotAvailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_not_available_product, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_not_available_product instead of creating new
   * views.
   */
  public static ItemNotAvailableProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's lookup result is cast to this type, so the view must come from the matching
   * layout.
   */
  @Deprecated
  public static ItemNotAvailableProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotAvailableProductBinding)bind(component, view, dk.telvetro.bilkatogo.R.layout.item_not_available_product);
  }
}
