/*
 * Declares the data-binding holder for the filter sheet: typed references to its sort radio
 * buttons, apply button, properties list and labels, plus one bindable view-model slot. The static
 * inflate and bind methods delegate to ViewDataBinding, which creates the concrete subclass for
 * fragment_algolia_filter. That subclass implements setViewModel and pushes view-model values into
 * the views. Callers inflate or bind first, then set the view model so that a rebind can fill the
 * views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.AlgoliaFilterViewModel;

public abstract class FragmentAlgoliaFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApplyFilters;

  @NonNull
  public final AppCompatRadioButton btnSortCategory;

  @NonNull
  public final AppCompatRadioButton btnSortCheapest;

  @NonNull
  public final AppCompatRadioButton btnSortRelevans;

  @NonNull
  public final AppCompatRadioButton btnSortUOMCheapest;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final RelativeLayout layoutAlgoliaFilter;

  @NonNull
  public final RecyclerView rcvProperties;

  @NonNull
  public final RadioGroup rgSortFilters;

  @NonNull
  public final AppCompatTextView txtClearFilter;

  @NonNull
  public final AppCompatTextView txtFilter;

  @NonNull
  public final AppCompatTextView txtProperties;

  @NonNull
  public final AppCompatTextView txtSort;

  /**
   * Current view model, null until setViewModel assigns it; only the subclass writes it, and
   * getViewModel reads it back unchanged.
   */
  @Bindable
  protected AlgoliaFilterViewModel mViewModel;

  /**
   * Takes every view already resolved by the subclass; _localFieldCount is passed to
   * ViewDataBinding and tells it how many observable fields the subclass tracks.
   */
  protected FragmentAlgoliaFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApplyFilters, AppCompatRadioButton btnSortCategory,
      AppCompatRadioButton btnSortCheapest, AppCompatRadioButton btnSortRelevans,
      AppCompatRadioButton btnSortUOMCheapest, ImageView dragIcon, RelativeLayout layoutAlgoliaFilter,
      RecyclerView rcvProperties, RadioGroup rgSortFilters, AppCompatTextView txtClearFilter,
      AppCompatTextView txtFilter, AppCompatTextView txtProperties, AppCompatTextView txtSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyFilters = btnApplyFilters;
    this.btnSortCategory = btnSortCategory;
    this.btnSortCheapest = btnSortCheapest;
    this.btnSortRelevans = btnSortRelevans;
    this.btnSortUOMCheapest = btnSortUOMCheapest;
    this.dragIcon = dragIcon;
    this.layoutAlgoliaFilter = layoutAlgoliaFilter;
    this.rcvProperties = rcvProperties;
    this.rgSortFilters = rgSortFilters;
    this.txtClearFilter = txtClearFilter;
    this.txtFilter = txtFilter;
    this.txtProperties = txtProperties;
    this.txtSort = txtSort;
  }

  /**
   * Abstract so that the concrete class can both store the model and flag the bindings for a
   * rebind; storing mViewModel alone would not update the views.
   */
  public abstract void setViewModel(@Nullable AlgoliaFilterViewModel viewModel);

  @Nullable
  public AlgoliaFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAlgoliaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlgoliaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_algolia_filter and returns the binding created for that
    // layout id, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentAlgoliaFilterBinding>inflateInternal(inflater, R.layout.fragment_algolia_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlgoliaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlgoliaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above but with no parent and no attachment, so the root view is left
    // standalone.
    return ViewDataBinding.<FragmentAlgoliaFilterBinding>inflateInternal(inflater, R.layout.fragment_algolia_filter, null, false, component);
  }

  @NonNull
  public static FragmentAlgoliaFilterBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAlgoliaFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class by layout id, so the cast holds only when view was
    // inflated from fragment_algolia_filter.
    return (FragmentAlgoliaFilterBinding)bind(component, view, R.layout.fragment_algolia_filter);
  }
}
