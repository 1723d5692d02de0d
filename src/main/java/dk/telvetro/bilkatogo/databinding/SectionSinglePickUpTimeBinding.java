/*
 * Abstract binding for the single pick-up time layout: it holds the txtDateTime view and a
 * bindable PickUpInterval, and leaves setItem to the concrete subclass that formats the interval
 * into that view. Every static inflate and bind overload targets the section_single_pick_up_time
 * layout, and the shorter ones supply DataBindingUtil.getDefaultComponent().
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
import dk.telvetro.bilkatogo.model.PickUpInterval;

public abstract class SectionSinglePickUpTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDateTime;

  /**
   * Set by the subclass's setItem and returned by getItem; it is null until an item is given.
   */
  @Bindable
  protected PickUpInterval mItem;

  /**
   * The subclass looks up txtDateTime in the inflated layout before this constructor runs.
   */
  protected SectionSinglePickUpTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDateTime = txtDateTime;
  }

  public abstract void setItem(@Nullable PickUpInterval item);

  @Nullable
  public PickUpInterval getItem() {
    return mItem;
  }

  @NonNull
  public static SectionSinglePickUpTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionSinglePickUpTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionSinglePickUpTimeBinding>inflateInternal(inflater, R.layout.section_single_pick_up_time, root, attachToRoot, component);
  }

  @NonNull
  public static SectionSinglePickUpTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionSinglePickUpTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<SectionSinglePickUpTimeBinding>inflateInternal(inflater, R.layout.section_single_pick_up_time, null, false, component);
  }

  @NonNull
  public static SectionSinglePickUpTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionSinglePickUpTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a section_single_pick_up_time layout; the result of the base
    // bind is cast to this type.
    return (SectionSinglePickUpTimeBinding)bind(component, view, R.layout.section_single_pick_up_time);
  }
}
