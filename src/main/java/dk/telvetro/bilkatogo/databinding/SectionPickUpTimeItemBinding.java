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

/**
 * This class holds all DataBinding bindings and data related to the PickUpTime rv item.
 */
public abstract class SectionPickUpTimeItemBinding extends ViewDataBinding {
  /**
   * The date view for a pickup time slot, bound from a PickUpInterval.
   */
  @NonNull
  public final AppCompatTextView txtDateTime;

  @Bindable
  protected PickUpInterval mItem;

  /**
   * The local field count comes from the generated subclass; the view is fixed at construction.
   */
  protected SectionPickUpTimeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDateTime = txtDateTime;
  }

  /**
   * Implementations must request a rebind after storing the interval.
   */
  public abstract void setItem(@Nullable PickUpInterval item);

  @Nullable
  public PickUpInterval getItem() {
    return mItem;
  }

  @NonNull
  public static SectionPickUpTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the View and binds it to a binding class.
   * @param inflater The inflater to use
   * @param root Root ViewGroup of the inflated View, or null
   * @param attachToRoot Attach the inflated View to the root, or just return it?
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the inflated View.
   */
  @Deprecated
  @NonNull
  public static SectionPickUpTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_pick_up_time_item with the caller's parent and attach choice.
    return ViewDataBinding.<SectionPickUpTimeItemBinding>inflateInternal(inflater, R.layout.section_pick_up_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionPickUpTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the View and binds it to a binding class.
   * @param inflater The inflater to use
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the inflated View.
   */
  @Deprecated
  @NonNull
  public static SectionPickUpTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the view unattached, without parent layout params.
    return ViewDataBinding.<SectionPickUpTimeItemBinding>inflateInternal(inflater, R.layout.section_pick_up_time_item, null, false, component);
  }

  public static SectionPickUpTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated View to a binding class.
   * @param view The inflated View.
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the View.
   */
  @Deprecated
  public static SectionPickUpTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from section_pick_up_time_item.
    return (SectionPickUpTimeItemBinding)bind(component, view, R.layout.section_pick_up_time_item);
  }
}
