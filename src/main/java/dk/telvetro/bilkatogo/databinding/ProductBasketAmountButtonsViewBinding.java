/*
 * Gives typed access to the product_basket_amount_buttons_view layout. It exposes seven views: the
 * add-to-basket, decrease and increase buttons, the button container, the root ConstraintLayout,
 * and the two amount text views. Unlike ProductAmountButtonsViewBinding, it has no block-info
 * button. The bound Product is kept in mProduct behind the abstract setProduct and a plain getter.
 * The static inflate and bind factories all pass this layout id to ViewDataBinding.inflateInternal
 * or the static bind, and the overloads without a component use the default one.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;

public abstract class ProductBasketAmountButtonsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddToBasket;

  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final RelativeLayout containerAmountButtons;

  @NonNull
  public final ConstraintLayout parentProductAmountButtonsView;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtAmountConstant;

  /**
   * Holds the last value passed to setProduct, and getProduct returns it as is. It is null until a
   * product is set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Stores each view argument in its matching final field. Callers must pass the views in
   * parameter order, because the types alone cannot tell the three ImageButtons or the two text
   * views apart.
   */
  protected ProductBasketAmountButtonsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAddToBasket, ImageButton btnDecrease,
      ImageButton btnIncrease, RelativeLayout containerAmountButtons,
      ConstraintLayout parentProductAmountButtonsView, AppCompatTextView txtAmount,
      AppCompatTextView txtAmountConstant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBasket = btnAddToBasket;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.containerAmountButtons = containerAmountButtons;
    this.parentProductAmountButtonsView = parentProductAmountButtonsView;
    this.txtAmount = txtAmount;
    this.txtAmountConstant = txtAmountConstant;
  }

  /**
   * A subclass decides how the product reaches the views. The getter only reads mProduct, so a
   * subclass needs to store the product there for getProduct to return it.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductBasketAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBasketAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates product_basket_amount_buttons_view and binds it through the given component.
    return ViewDataBinding.<ProductBasketAmountButtonsViewBinding>inflateInternal(inflater, R.layout.product_basket_amount_buttons_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductBasketAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductBasketAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return ViewDataBinding.<ProductBasketAmountButtonsViewBinding>inflateInternal(inflater, R.layout.product_basket_amount_buttons_view, null, false, component);
  }

  @NonNull
  public static ProductBasketAmountButtonsViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBasketAmountButtonsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view was inflated from product_basket_amount_buttons_view.
    return (ProductBasketAmountButtonsViewBinding)bind(component, view, R.layout.product_basket_amount_buttons_view);
  }
}
