/*
 * Declares the typed handle for the cms_two_columns layout: an action button, an image and two
 * text views as public final fields, the bound TwoColumns item in mItem, and static inflate and
 * bind factories. Each factory ends in a base-class call keyed by R.layout.cms_two_columns.
 * Overloads without a component argument pass DataBindingUtil's default component, and the item is
 * set through the abstract setItem.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.TwoColumns;

public abstract class CmsTwoColumnsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView img;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  /**
   * Set through the subclass's setItem and returned unchanged by getItem. It is null until an item
   * is set.
   */
  @Bindable
  protected TwoColumns mItem;

  /**
   * The local field count is forwarded to the base class. The four views are the ones found when
   * the layout was mapped.
   */
  protected CmsTwoColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView img, androidx.appcompat.widget.AppCompatTextView txtText,
      androidx.appcompat.widget.AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.img = img;
    this.txtText = txtText;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind; this class declares only
   * the signature.
   */
  public abstract void setItem(@Nullable TwoColumns Item);

  @Nullable
  public TwoColumns getItem() {
    return mItem;
  }

  @NonNull
  public static CmsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to the given parent.
    return ViewDataBinding.<CmsTwoColumnsBinding>inflateInternal(inflater, R.layout.cms_two_columns, root, attachToRoot, component);
  }

  @NonNull
  public static CmsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root that the caller must add itself.
    return ViewDataBinding.<CmsTwoColumnsBinding>inflateInternal(inflater, R.layout.cms_two_columns, null, false, component);
  }

  @NonNull
  public static CmsTwoColumnsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsTwoColumnsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.cms_two_columns and casts it to this
    // type.
    return (CmsTwoColumnsBinding)bind(component, view, R.layout.cms_two_columns);
  }
}
