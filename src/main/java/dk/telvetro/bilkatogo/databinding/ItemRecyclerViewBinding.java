/*
 * Declares the data-binding contract for a row that is just a RecyclerView, exposing it as rcv and
 * holding a bindable ItemList in mItem. Subclasses implement setItem, and getItem returns the
 * stored list, or null before one is set. The inflate and bind overloads without a component
 * forward the default binding component to the deprecated overloads, which inflate
 * item_recycler_view or bind an existing view of it.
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
import dk.telvetro.bilkatogo.model.ItemList;

public abstract class ItemRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcv;

  /**
   * Holds the ItemList whose adapter the subclass installs on rcv during a binding pass.
   */
  @Bindable
  protected ItemList mItem;

  protected ItemRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcv = rcv;
  }

  public abstract void setItem(@Nullable ItemList item);

  @Nullable
  public ItemList getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRecyclerViewBinding>inflateInternal(inflater, R.layout.item_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller adds the returned root itself.
    return ViewDataBinding.<ItemRecyclerViewBinding>inflateInternal(inflater, R.layout.item_recycler_view, null, false, component);
  }

  public static ItemRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view through the given component, cast to this type.
    return (ItemRecyclerViewBinding)bind(component, view, R.layout.item_recycler_view);
  }
}
