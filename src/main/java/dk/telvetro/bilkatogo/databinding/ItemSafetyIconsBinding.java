/*
 * Declares the data-binding contract for a layout holding a RecyclerView of product safety icons,
 * whose bindable variable is a ProductDetailViewModel rather than a per-row item. The concrete
 * binding provides setViewModel, and getViewModel returns the stored model, which is null until
 * one is set. The inflate and bind overloads without a component pass the default binding
 * component to the deprecated overloads, which inflate item_safety_icons or bind an existing view
 * of that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.ProductDetailViewModel;

public abstract class ItemSafetyIconsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvProductSafetyIcon;

  /**
   * The view model the layout binds against. It stays null until setViewModel is called.
   */
  @Bindable
  protected ProductDetailViewModel mViewModel;

  protected ItemSafetyIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvProductSafetyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvProductSafetyIcon = rcvProductSafetyIcon;
  }

  public abstract void setViewModel(@Nullable ProductDetailViewModel viewModel);

  @Nullable
  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSafetyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafetyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_safety_icons and returns its binding, adding the root to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemSafetyIconsBinding>inflateInternal(inflater, R.layout.item_safety_icons, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSafetyIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSafetyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and left unattached.
    return ViewDataBinding.<ItemSafetyIconsBinding>inflateInternal(inflater, R.layout.item_safety_icons, null, false, component);
  }

  public static ItemSafetyIconsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSafetyIconsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of item_safety_icons.
    return (ItemSafetyIconsBinding)bind(component, view, R.layout.item_safety_icons);
  }
}
