package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DateTime;

/**
 * This class holds all DataBinding bindings and data related to the PickUpDay rv item.
 */
public abstract class SectionPickUpDayItemBinding extends ViewDataBinding {
  /**
   * Unlike the header layout, this layout declares the date view as a plain TextView.
   */
  @NonNull
  public final TextView txtDateTime;

  @Bindable
  protected DateTime mItem;

  protected SectionPickUpDayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDateTime = txtDateTime;
  }

  /**
   * Implementations must schedule a rebind; the view text is derived from the item through
   * UtilsKt.
   */
  public abstract void setItem(@Nullable DateTime item);

  @Nullable
  public DateTime getItem() {
    return mItem;
  }

  @NonNull
  public static SectionPickUpDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for any BindingAdapters in the layout.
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
  public static SectionPickUpDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_pick_up_day_item; the cast is implicit in inflateInternal's type
    // parameter.
    return ViewDataBinding.<SectionPickUpDayItemBinding>inflateInternal(inflater, R.layout.section_pick_up_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static SectionPickUpDayItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SectionPickUpDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the view to a container itself.
    return ViewDataBinding.<SectionPickUpDayItemBinding>inflateInternal(inflater, R.layout.section_pick_up_day_item, null, false, component);
  }

  public static SectionPickUpDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated View to a binding class.
   * @param view The inflated View.
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the View.
   */
  @Deprecated
  public static SectionPickUpDayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a cast error for a view not inflated from section_pick_up_day_item.
    return (SectionPickUpDayItemBinding)bind(component, view, R.layout.section_pick_up_day_item);
  }
}
