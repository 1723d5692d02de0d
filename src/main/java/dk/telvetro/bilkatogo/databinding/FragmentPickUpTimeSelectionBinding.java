/*
 * Declares the typed view fields and the viewModel variable of fragment_pick_up_time_selection,
 * plus the static ways to get an instance: inflate builds a new view tree from the layout, and
 * bind wraps a tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which hand the layout id to ViewDataBinding. A
 * concrete subclass fills the final fields through the protected constructor and implements
 * setViewModel.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.PickUpTimeSelectionViewModel;

/**
 * Base binding for fragment_pick_up_time_selection: the chosen store or address, the days and time
 * slots to pick from, their info texts and the save and cancel buttons, with a bindable
 * PickUpTimeSelectionViewModel named viewModel.
 */
public abstract class FragmentPickUpTimeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSaveDate;

  @NonNull
  public final LinearLayout containerDeliveryOption;

  @NonNull
  public final LinearLayout containerInfo;

  /**
   * A nested binding for the included two-line item, not a View; its views are reached through its
   * own fields.
   */
  @NonNull
  public final ItemDefaultTwoLineBinding deliveryOption;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RecyclerView rcvDays;

  @NonNull
  public final RecyclerView rcvHours;

  @NonNull
  public final AppCompatTextView txtDatesInfo;

  @NonNull
  public final AppCompatTextView txtHoursTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected PickUpTimeSelectionViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register;
   * every view argument must be non-null and of the declared type.
   */
  protected FragmentPickUpTimeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, MaterialButton btnSaveDate, LinearLayout containerDeliveryOption, LinearLayout containerInfo, ItemDefaultTwoLineBinding deliveryOption, ImageView dragIcon, RecyclerView rcvDays, RecyclerView rcvHours, AppCompatTextView txtDatesInfo, AppCompatTextView txtHoursTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSaveDate = btnSaveDate;
    this.containerDeliveryOption = containerDeliveryOption;
    this.containerInfo = containerInfo;
    this.deliveryOption = deliveryOption;
    this.dragIcon = dragIcon;
    this.rcvDays = rcvDays;
    this.rcvHours = rcvHours;
    this.txtDatesInfo = txtDatesInfo;
    this.txtHoursTitle = txtHoursTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed and
   * clears what was bound on the next pass.
   */
  public abstract void setViewModel(@Nullable PickUpTimeSelectionViewModel viewModel);

  @Nullable
  public PickUpTimeSelectionViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentPickUpTimeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; root may be null when nothing is
    // to be attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUpTimeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPickUpTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_pick_up_time_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPickUpTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPickUpTimeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the tree goes.
    return ViewDataBinding.<FragmentPickUpTimeSelectionBinding>inflateInternal(inflater, R.layout.fragment_pick_up_time_selection, null, false, component);
  }

  public static FragmentPickUpTimeSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPickUpTimeSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id; the view is expected to be the root of an
    // inflated fragment_pick_up_time_selection.
    return (FragmentPickUpTimeSelectionBinding)bind(component, view, R.layout.fragment_pick_up_time_selection);
  }
}
