/*
 * Binds item_survey, exposing its button and container views and the SurveyItem set on it. The
 * inflate and bind overloads use the default component unless one is given. The subclass fills
 * both text views from string resources rather than from the item.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.SurveyItem;

public abstract class ItemSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLink;

  @NonNull
  public final LinearLayout parentItemSurvey;

  @Bindable
  protected SurveyItem mItem;

  /**
   * Receives the views already cast by the subclass. The text view between them is held by the
   * subclass, not here.
   */
  protected ItemSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLink, LinearLayout parentItemSurvey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLink = btnLink;
    this.parentItemSurvey = parentItemSurvey;
  }

  public abstract void setItem(@Nullable SurveyItem item);

  @Nullable
  public SurveyItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed unchanged to inflateInternal along with the item_survey
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyBinding>inflateInternal(inflater, R.layout.item_survey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSurveyBinding>inflateInternal(inflater, R.layout.item_survey, null, false, component);
  }

  @NonNull
  public static ItemSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view is expected to be the root of an item_survey layout; the binding created for it is cast
   * to this type.
   */
  @Deprecated
  public static ItemSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSurveyBinding)bind(component, view, R.layout.item_survey);
  }
}
