/*
 * Declares the typed binding for the rcv_timing_banner layout: a ConstraintLayout container and a
 * RecyclerView exposed as final fields, plus the bound TimingBannerList held in mItem. Callers get
 * an instance from an inflate overload or from bind on an existing view. Each path passes this
 * layout's resource id to the DataBinding library, and the subclass implements setItem and the
 * actual view updates.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.TimingBannerList;

public abstract class RcvTimingBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parentAvailableTime;

  @NonNull
  public final RecyclerView rcvAvailableTime;

  /**
   * Last value passed to setItem; null until one is set, and getItem returns it as is.
   */
  @Bindable
  protected TimingBannerList mItem;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observed
   * child objects, forwarded to ViewDataBinding.
   */
  protected RcvTimingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parentAvailableTime, RecyclerView rcvAvailableTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentAvailableTime = parentAvailableTime;
    this.rcvAvailableTime = rcvAvailableTime;
  }

  public abstract void setItem(@Nullable TimingBannerList item);

  @Nullable
  public TimingBannerList getItem() {
    return mItem;
  }

  @NonNull
  public static RcvTimingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvTimingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to it.
    return ViewDataBinding.<RcvTimingBannerBinding>inflateInternal(inflater, R.layout.rcv_timing_banner, root, attachToRoot, component);
  }

  @NonNull
  public static RcvTimingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvTimingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<RcvTimingBannerBinding>inflateInternal(inflater, R.layout.rcv_timing_banner, null, false, component);
  }

  @NonNull
  public static RcvTimingBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvTimingBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated rcv_timing_banner layout; the library
    // result is cast to this type.
    return (RcvTimingBannerBinding)bind(component, view, R.layout.rcv_timing_banner);
  }
}
