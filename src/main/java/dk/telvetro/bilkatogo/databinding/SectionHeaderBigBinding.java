/*
 * Declares the typed binding for the section_header_big layout, which exposes no view fields and
 * holds only the bound HeaderItemBig. Callers create it through inflate or bind, each passing this
 * layout's id to the DataBinding library. The subclass implements setHeader and writes the
 * header's text into the layout.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.HeaderItemBig;

public abstract class SectionHeaderBigBinding extends ViewDataBinding {
  /**
   * Last value given to setHeader; null until one is set.
   */
  @Bindable
  protected HeaderItemBig mHeader;

  /**
   * No views are passed in; the subclass keeps its own private references to them.
   */
  protected SectionHeaderBigBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable HeaderItemBig header);

  @Nullable
  public HeaderItemBig getHeader() {
    return mHeader;
  }

  @NonNull
  public static SectionHeaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params; attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<SectionHeaderBigBinding>inflateInternal(inflater, R.layout.section_header_big, root, attachToRoot, component);
  }

  @NonNull
  public static SectionHeaderBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root comes back detached.
    return ViewDataBinding.<SectionHeaderBigBinding>inflateInternal(inflater, R.layout.section_header_big, null, false, component);
  }

  @NonNull
  public static SectionHeaderBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionHeaderBigBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated section_header_big layout.
    return (SectionHeaderBigBinding)bind(component, view, R.layout.section_header_big);
  }
}
