/*
 * Typed binding for the item_content_cards_see_all layout: it exposes an image, a parent linear
 * layout and a text view, plus a bindable ContentCardsSeeAll item. A subclass implements setItem
 * and passes the located views through the protected constructor. The static inflate and bind
 * methods hand the layout id to ViewDataBinding and cast the result, falling back to the default
 * binding component when none is given.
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

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardsSeeAll;

public abstract class ItemContentCardsSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProductTail;

  @NonNull
  public final LinearLayout parentProductTail;

  @NonNull
  public final AppCompatTextView txtProductTail;

  /**
   * Holds the bound item; getItem returns it as stored, which is null until an item is set.
   */
  @Bindable
  protected ContentCardsSeeAll mItem;

  /**
   * Receives views the subclass has already found and forwards the observable field count to
   * ViewDataBinding.
   */
  protected ItemContentCardsSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgProductTail, LinearLayout parentProductTail,
      AppCompatTextView txtProductTail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductTail = imgProductTail;
    this.parentProductTail = parentProductTail;
    this.txtProductTail = txtProductTail;
  }

  public abstract void setItem(@Nullable ContentCardsSeeAll item);

  @Nullable
  public ContentCardsSeeAll getItem() {
    return mItem;
  }

  @NonNull
  public static ItemContentCardsSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentCardsSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when attachToRoot is true; otherwise a non-null root
    // still supplies the layout params.
    return ViewDataBinding.<ItemContentCardsSeeAllBinding>inflateInternal(inflater, R.layout.item_content_cards_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentCardsSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentCardsSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return ViewDataBinding.<ItemContentCardsSeeAllBinding>inflateInternal(inflater, R.layout.item_content_cards_see_all, null, false, component);
  }

  public static ItemContentCardsSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentCardsSeeAllBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates with this layout's id, so the view must be the root of that layout for the cast to
    // succeed.
    return (ItemContentCardsSeeAllBinding)ViewDataBinding.bind(component, view, R.layout.item_content_cards_see_all);
  }
}
