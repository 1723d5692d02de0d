/*
 * Declares the two text views of a timing banner entry and the TimingBannerListItem it shows.
 * Static factories inflate R.layout.item_timing_banner_list or bind to a view already inflated
 * from it. The factories without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding to create the concrete subclass; only that
 * subclass implements setItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.TimingBannerListItem;

/**
 * Binding for the item_timing_banner_list layout: one pick-up day of the timing banner.
 */
public abstract class ItemTimingBannerListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtWeekDay;

  /**
   * Set only through setItem; the holder writes the date text itself.
   */
  @Bindable
  protected TimingBannerListItem mItem;

  /**
   * Views are assigned by position, so the subclass must pass txtDateTime first and txtWeekDay
   * second, in this parameter order.
   */
  protected ItemTimingBannerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtDateTime, AppCompatTextView txtWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDateTime = txtDateTime;
    this.txtWeekDay = txtWeekDay;
  }

  public abstract void setItem(@Nullable TimingBannerListItem item);

  @Nullable
  public TimingBannerListItem getItem() {
    // Returns the stored reference, which is null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemTimingBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent supplies layout params without the view being added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimingBannerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimingBannerListBinding>inflateInternal(inflater, R.layout.item_timing_banner_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimingBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimingBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params in the root's XML that depend on a parent are not
    // applied.
    return ViewDataBinding.<ItemTimingBannerListBinding>inflateInternal(inflater, R.layout.item_timing_banner_list, null, false, component);
  }

  public static ItemTimingBannerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimingBannerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_timing_banner_list.
    return (ItemTimingBannerListBinding)bind(component, view, R.layout.item_timing_banner_list);
  }
}
