/*
 * Abstract data binding for fragment_minimum_buy_warning, exposing an OK button, a drag icon, a
 * LinearLayout and two nested bindings for included layouts. It also holds a
 * MinimumBuyWarningViewModel for a concrete subclass to apply. The static inflate and bind
 * overloads reach the layout through ViewDataBinding. They use the DataBindingUtil default
 * component unless one is given. The subclass implements setViewModel, the step that makes the
 * model's values reach the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.MinimumBuyWarningViewModel;

public abstract class FragmentMinimumBuyWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout layoutReviewPickUpTime;

  /**
   * A binding of its own for an included layout, so its inner views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final ItemDefaultTwoLineBinding location;

  /**
   * Also a nested binding for an included layout, held alongside the plain views.
   */
  @NonNull
  public final ItemMinimumBuyProgressBinding minimumBuy;

  @Bindable
  protected MinimumBuyWarningViewModel mViewModel;

  /**
   * Takes the views and the included bindings already resolved by the subclass; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected FragmentMinimumBuyWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ImageView dragIcon,
      LinearLayout layoutReviewPickUpTime, ItemDefaultTwoLineBinding location,
      ItemMinimumBuyProgressBinding minimumBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.dragIcon = dragIcon;
    this.layoutReviewPickUpTime = layoutReviewPickUpTime;
    this.location = location;
    this.minimumBuy = minimumBuy;
  }

  public abstract void setViewModel(@Nullable MinimumBuyWarningViewModel viewModel);

  @Nullable
  public MinimumBuyWarningViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMinimumBuyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingUtil component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMinimumBuyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_minimum_buy_warning into root only if
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentMinimumBuyWarningBinding>inflateInternal(inflater, R.layout.fragment_minimum_buy_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMinimumBuyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMinimumBuyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller places getRoot() itself.
    return ViewDataBinding.<FragmentMinimumBuyWarningBinding>inflateInternal(inflater, R.layout.fragment_minimum_buy_warning, null, false, component);
  }

  public static FragmentMinimumBuyWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMinimumBuyWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding the library returns for fragment_minimum_buy_warning is cast to this type.
    return (FragmentMinimumBuyWarningBinding)bind(component, view, R.layout.fragment_minimum_buy_warning);
  }
}
