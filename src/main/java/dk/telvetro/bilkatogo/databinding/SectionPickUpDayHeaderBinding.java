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
import dk.telvetro.bilkatogo.model.DateTime;

/**
 * This class holds all DataBinding bindings and data related to the PickUpDayHeader rv item.
 */
public abstract class SectionPickUpDayHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDateTime;

  @Bindable
  protected DateTime mItem;

  /**
   * The local field count is 0 in the subclass, so no observable fields are tracked and only
   * setItem triggers a rebind.
   */
  protected SectionPickUpDayHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView txtDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDateTime = txtDateTime;
  }

  /**
   * Implementations must mark the binding dirty and request a rebind; only writing mItem leaves
   * the text stale.
   */
  public abstract void setItem(@Nullable DateTime item);

  @Nullable
  public DateTime getItem() {
    return mItem;
  }

  @NonNull
  public static SectionPickUpDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so adapters must be reachable through that
    // default.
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
  public static SectionPickUpDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_pick_up_day_header; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<SectionPickUpDayHeaderBinding>inflateInternal(inflater, R.layout.section_pick_up_day_header, root, attachToRoot, component);
  }

  @NonNull
  public static SectionPickUpDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SectionPickUpDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params from XML are not resolved against a
    // container.
    return ViewDataBinding.<SectionPickUpDayHeaderBinding>inflateInternal(inflater, R.layout.section_pick_up_day_header, null, false, component);
  }

  public static SectionPickUpDayHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated View to a binding class.
   * @param view The inflated View.
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the View.
   */
  @Deprecated
  public static SectionPickUpDayHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from section_pick_up_day_header.
    return (SectionPickUpDayHeaderBinding)bind(component, view, R.layout.section_pick_up_day_header);
  }
}
