/*
 * Declares the typed views and fragment variable of fragment_product_error, plus inflate and bind
 * entry points that build or wrap its view tree. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding. The concrete subclass fills the fields and implements setFragment.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.fragment.ProductErrorBSF;

/**
 * Base binding for fragment_product_error: the error text and the buttons that close the sheet or
 * go to the basket, with a bindable ProductErrorBSF named fragment.
 */
public abstract class FragmentProductErrorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGoToBasket;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  /**
   * Holds the ProductErrorBSF whose methods the buttons call; it is set only through setFragment.
   */
  @Bindable
  protected ProductErrorBSF mFragment;

  /**
   * The view arguments must match the declared types; _localFieldCount is the number of observable
   * slots the subclass uses.
   */
  protected FragmentProductErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnGoToBasket, ImageView dragIcon, AppCompatTextView txtProductInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGoToBasket = btnGoToBasket;
    this.dragIcon = dragIcon;
    this.txtProductInfo = txtProductInfo;
  }

  /**
   * Implementations store the fragment; null is allowed and makes the buttons do nothing.
   */
  public abstract void setFragment(@Nullable ProductErrorBSF fragment);

  @Nullable
  public ProductErrorBSF getFragment() {
    // Returns the last value given to setFragment, or null before the first call.
    return mFragment;
  }

  @NonNull
  public static FragmentProductErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root may be null.
    return ViewDataBinding.<FragmentProductErrorBinding>inflateInternal(inflater, R.layout.fragment_product_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentProductErrorBinding>inflateInternal(inflater, R.layout.fragment_product_error, null, false, component);
  }

  public static FragmentProductErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id; the view is expected to be the root of an
    // inflated fragment_product_error.
    return (FragmentProductErrorBinding)bind(component, view, R.layout.fragment_product_error);
  }
}
