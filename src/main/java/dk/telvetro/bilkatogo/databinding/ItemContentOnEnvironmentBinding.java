/*
 * Typed binding for the item_content_on_environment layout: seven view references and two bindable
 * variables, an OverlayType and a ContentOnEnvironmentItem. Each variable has an abstract setter
 * that the subclass implements and a getter that returns the stored field. The static inflate and
 * bind methods pass the layout id to ViewDataBinding and cast the result. They use
 * DataBindingUtil's default component unless a component is passed.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem;
import dk.telvetro.bilkatogo.model.OverlayType;

public abstract class ItemContentOnEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentOnEnvironment;

  @NonNull
  public final AppCompatTextView contentSubtitle;

  @NonNull
  public final AppCompatTextView contentTitle;

  /**
   * Typed as a plain View, so only View methods are available through this reference.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imgEnvironment;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final ImageView imgOverlay;

  /**
   * Written only by the subclass's setOverlayType and null until then; getOverlayType returns it
   * unchanged.
   */
  @Bindable
  protected OverlayType mOverlayType;

  /**
   * Written by the subclass's setItem and null until an item is bound.
   */
  @Bindable
  protected ContentOnEnvironmentItem mItem;

  /**
   * The subclass passes the views in this parameter order; the base constructor receives the
   * binding component, the root and the observable field count.
   */
  protected ItemContentOnEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout contentOnEnvironment,
      AppCompatTextView contentSubtitle, AppCompatTextView contentTitle, View guideline,
      ImageView imgEnvironment, ConstraintLayout imgLayout, ImageView imgOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentOnEnvironment = contentOnEnvironment;
    this.contentSubtitle = contentSubtitle;
    this.contentTitle = contentTitle;
    this.guideline = guideline;
    this.imgEnvironment = imgEnvironment;
    this.imgLayout = imgLayout;
    this.imgOverlay = imgOverlay;
  }

  /**
   * Set independently of setItem, so the overlay and the item can each be changed on its own.
   */
  public abstract void setOverlayType(@Nullable OverlayType overlayType);

  @Nullable
  public OverlayType getOverlayType() {
    return mOverlayType;
  }

  public abstract void setItem(@Nullable ContentOnEnvironmentItem item);

  @Nullable
  public ContentOnEnvironmentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemContentOnEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentOnEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated view is added to root.
    return ViewDataBinding.<ItemContentOnEnvironmentBinding>inflateInternal(inflater, R.layout.item_content_on_environment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentOnEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentOnEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root is inflated without container layout params and is
    // not attached.
    return ViewDataBinding.<ItemContentOnEnvironmentBinding>inflateInternal(inflater, R.layout.item_content_on_environment, null, false, component);
  }

  public static ItemContentOnEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentOnEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id and casts the binding it returns to this
    // type.
    return (ItemContentOnEnvironmentBinding)ViewDataBinding.bind(component, view, R.layout.item_content_on_environment);
  }
}
