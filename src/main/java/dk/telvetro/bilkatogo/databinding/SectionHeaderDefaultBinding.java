/*
 * Declares the typed binding for the section_header_default layout: one text view exposed as a
 * final field and the bound DefaultHeaderItem in mItem. Instances come from the inflate overloads
 * or from bind on an existing view, each passing this layout's id to the DataBinding library.
 * Implementing setItem is left to a subclass.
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
import dk.telvetro.bilkatogo.model.DefaultHeaderItem;

public abstract class SectionHeaderDefaultBinding extends ViewDataBinding {
  /**
   * The layout's title view, public and final so callers can use it without a lookup.
   */
  @NonNull
  public final AppCompatTextView txtDefaultHeader;

  /**
   * Last value given to setItem; null until one is set, and getItem returns it as is.
   */
  @Bindable
  protected DefaultHeaderItem mItem;

  /**
   * The subclass passes the text view it located; _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected SectionHeaderDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtDefaultHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDefaultHeader = txtDefaultHeader;
  }

  public abstract void setItem(@Nullable DefaultHeaderItem item);

  @Nullable
  public DefaultHeaderItem getItem() {
    return mItem;
  }

  @NonNull
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when given; attachToRoot decides whether the view is also added
    // to it.
    return ViewDataBinding.<SectionHeaderDefaultBinding>inflateInternal(inflater, R.layout.section_header_default, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root comes back detached.
    return ViewDataBinding.<SectionHeaderDefaultBinding>inflateInternal(inflater, R.layout.section_header_default, null, false, component);
  }

  @NonNull
  public static SectionHeaderDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated section_header_default layout.
    return (SectionHeaderDefaultBinding)bind(component, view, R.layout.section_header_default);
  }
}
