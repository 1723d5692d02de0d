/*
 * Gives typed access to the product_amount_buttons_view layout. It exposes eight views: the
 * add-to-basket, block-info, decrease and increase buttons, the button container, the root
 * ConstraintLayout, and the two amount text views. The bound Product is kept in mProduct, behind
 * the abstract setProduct and a plain getter. The static inflate and bind factories all pass this
 * layout id to ViewDataBinding.inflateInternal or the static bind. The overloads without a
 * component fall back to DataBindingUtil's default component.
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

public abstract class ProductAmountButtonsViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAddToBasket;

  @NonNull
  public final ImageButton btnBlockInfo;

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
   * Holds the last value given to setProduct, and getProduct returns it unchanged. It is null
   * until a product is set.
   */
  @Bindable
  protected Product mProduct;

  /**
   * Stores each view argument in its matching final field. The subclass picks these views out of
   * its mapped bindings array, so they must be passed in the order of the parameters.
   * _localFieldCount goes to ViewDataBinding.
   */
  protected ProductAmountButtonsViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAddToBasket, ImageButton btnBlockInfo,
      ImageButton btnDecrease, ImageButton btnIncrease, RelativeLayout containerAmountButtons,
      ConstraintLayout parentProductAmountButtonsView, AppCompatTextView txtAmount,
      AppCompatTextView txtAmountConstant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddToBasket = btnAddToBasket;
    this.btnBlockInfo = btnBlockInfo;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.containerAmountButtons = containerAmountButtons;
    this.parentProductAmountButtonsView = parentProductAmountButtonsView;
    this.txtAmount = txtAmount;
    this.txtAmountConstant = txtAmountConstant;
  }

  /**
   * ProductAmountButtonsViewBindingImpl implements this by storing the product in mProduct,
   * marking it dirty and scheduling a rebind that refreshes the buttons and amount texts.
   */
  public abstract void setProduct(@Nullable Product product);

  @Nullable
  public Product getProduct() {
    return mProduct;
  }

  @NonNull
  public static ProductAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductAmountButtonsViewBinding>inflateInternal(inflater, R.layout.product_amount_buttons_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductAmountButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no container layout
    // params.
    return ViewDataBinding.<ProductAmountButtonsViewBinding>inflateInternal(inflater, R.layout.product_amount_buttons_view, null, false, component);
  }

  @NonNull
  public static ProductAmountButtonsViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductAmountButtonsViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if the view came from product_amount_buttons_view.
    return (ProductAmountButtonsViewBinding)bind(component, view, R.layout.product_amount_buttons_view);
  }
}
