/*
 * Declares the binding type for the item_organisation layout. It holds an end ImageButton, a start
 * ImageView, a title text view and the OrganisationItem being shown, with setItem left to the
 * concrete subclass. The static inflate and bind methods pass this layout id to ViewDataBinding,
 * which returns that subclass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.model.OrganisationItem;

public abstract class ItemOrganisationBinding extends ViewDataBinding {
  /**
   * Public final references let callers reach the row's views directly; each is set once in the
   * constructor.
   */
  @NonNull
  public final ImageButton btnEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Written by the subclass's setItem, and null until then.
   */
  @Bindable
  protected OrganisationItem mItem;

  protected ItemOrganisationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnEnd, ImageView imgStart, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.imgStart = imgStart;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the item, flag it dirty and schedule a rebind.
   */
  public abstract void setItem(@Nullable OrganisationItem item);

  @Nullable
  public OrganisationItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrganisationBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_organisation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrganisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrganisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null root, for callers that attach the view themselves.
    return ViewDataBinding.<ItemOrganisationBinding>inflateInternal(inflater, dk.telvetro.bilkatogo.R.layout.item_organisation, null, false, component);
  }

  public static ItemOrganisationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrganisationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (ItemOrganisationBinding)bind(component, view, dk.telvetro.bilkatogo.R.layout.item_organisation);
  }
}
