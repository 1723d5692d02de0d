/*
 * Declares the typed binding for the rcv_with_title layout, which shows a ProductGroup as an
 * optional content header, a title, a progress bar and a list. The header comes from an included
 * layout and is exposed as its own nested binding, while the other views are final fields.
 * Instances come from the inflate or bind overloads, all routed through the DataBinding library
 * with this layout's id. The subclass implements setItem and keeps the views in step with mItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ProductGroup;

public abstract class RcvWithTitleBinding extends ViewDataBinding {
  /**
   * This is the included layout's binding, not a plain view: the subclass sets its visibility
   * through getRoot() and its data through its own setItem.
   */
  @NonNull
  public final ItemContentOnEnvironmentBinding containerHeader;

  @NonNull
  public final RelativeLayout parentProductGroup;

  @NonNull
  public final RecyclerView rcvGroup;

  /**
   * A ProgressBar despite the name; the subclass makes it INVISIBLE while the group is loading.
   */
  @NonNull
  public final ProgressBar separatorComponent;

  @NonNull
  public final AppCompatTextView txtGroupTitle;

  /**
   * Holds the last ProductGroup given to setItem; null until then.
   */
  @Bindable
  protected ProductGroup mItem;

  /**
   * The subclass passes views already cast; _localFieldCount counts the observed children, here
   * only the included header.
   */
  protected RcvWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemContentOnEnvironmentBinding containerHeader, RelativeLayout parentProductGroup,
      RecyclerView rcvGroup, ProgressBar separatorComponent, AppCompatTextView txtGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.parentProductGroup = parentProductGroup;
    this.rcvGroup = rcvGroup;
    this.separatorComponent = separatorComponent;
    this.txtGroupTitle = txtGroupTitle;
  }

  public abstract void setItem(@Nullable ProductGroup item);

  @Nullable
  public ProductGroup getItem() {
    return mItem;
  }

  @NonNull
  public static RcvWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<RcvWithTitleBinding>inflateInternal(inflater, R.layout.rcv_with_title, root, attachToRoot, component);
  }

  @NonNull
  public static RcvWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root comes back detached.
    return ViewDataBinding.<RcvWithTitleBinding>inflateInternal(inflater, R.layout.rcv_with_title, null, false, component);
  }

  @NonNull
  public static RcvWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvWithTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated rcv_with_title layout.
    return (RcvWithTitleBinding)bind(component, view, R.layout.rcv_with_title);
  }
}
