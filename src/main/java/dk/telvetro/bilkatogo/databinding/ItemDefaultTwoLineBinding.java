/*
 * Abstract binding for the item_default_two_line layout. It holds the start image, the end image
 * button and its container, a separator, the title and subtitle text views, the parent
 * RelativeLayout, and a @Bindable TwoLineDefaultItem. The concrete subclass supplies the views
 * from its mapped array and implements setItem. The inflate overloads all go through
 * inflateInternal with R.layout.item_default_two_line, and bind wraps a view that is already
 * inflated, using DataBindingUtil's default component when none is passed.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.TwoLineDefaultItem;

public abstract class ItemDefaultTwoLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnEnd;

  @NonNull
  public final AppCompatImageView imgStart;

  @NonNull
  public final RelativeLayout parentItemDefaultTwoLine;

  /**
   * Located by id rather than by binding tag, through sViewsWithIds in the implementation.
   */
  @NonNull
  public final RelativeLayout rlEnd;

  /**
   * Also located by id; no values from the item are written to it.
   */
  @NonNull
  public final ImageView separator;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  @Bindable
  protected TwoLineDefaultItem mItem;

  /**
   * The arguments arrive in the order of these fields, each cast from its slot in the subclass's
   * mapped array.
   */
  protected ItemDefaultTwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnEnd, AppCompatImageView imgStart,
      RelativeLayout parentItemDefaultTwoLine, RelativeLayout rlEnd, ImageView separator,
      AppCompatTextView txtSubTitle, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnd = btnEnd;
    this.imgStart = imgStart;
    this.parentItemDefaultTwoLine = parentItemDefaultTwoLine;
    this.rlEnd = rlEnd;
    this.separator = separator;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setItem(@Nullable TwoLineDefaultItem item);

  @Nullable
  public TwoLineDefaultItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDefaultTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDefaultTwoLineBinding>inflateInternal(inflater, R.layout.item_default_two_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDefaultTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ItemDefaultTwoLineBinding>inflateInternal(inflater, R.layout.item_default_two_line, null, false, component);
  }

  public static ItemDefaultTwoLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultTwoLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_default_two_line.
    return (ItemDefaultTwoLineBinding)bind(component, view, R.layout.item_default_two_line);
  }
}
