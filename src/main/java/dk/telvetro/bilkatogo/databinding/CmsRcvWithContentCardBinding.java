/*
 * Declares the typed handle for the cms_rcv_with_content_card layout: a progress bar, a
 * RecyclerView and a group title text view as public final fields, the bound ContentCardSlider in
 * mItem, and static inflate and bind factories keyed by R.layout.cms_rcv_with_content_card.
 * Overloads without a component pass DataBindingUtil's default component.
 * CmsRcvWithContentCardBindingImpl implements setItem and writes the item's title, its visibility
 * and its adapter into these views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider;

public abstract class CmsRcvWithContentCardBinding extends ViewDataBinding {
  /**
   * Exposed for callers; the binding pass never writes to it.
   */
  @NonNull
  public final ProgressBar pgr;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtGroupTitle;

  /**
   * Set by the subclass's setItem and returned unchanged by getItem. It stays null until an item
   * is set.
   */
  @Bindable
  protected ContentCardSlider mItem;

  protected CmsRcvWithContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pgr, RecyclerView rcv, androidx.appcompat.widget.AppCompatTextView txtGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pgr = pgr;
    this.rcv = rcv;
    this.txtGroupTitle = txtGroupTitle;
  }

  /**
   * Implementations store the slider and schedule a rebind.
   */
  public abstract void setItem(@Nullable ContentCardSlider Item);

  @Nullable
  public ContentCardSlider getItem() {
    return mItem;
  }

  @NonNull
  public static CmsRcvWithContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsRcvWithContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent during inflation.
    return ViewDataBinding.<CmsRcvWithContentCardBinding>inflateInternal(inflater, R.layout.cms_rcv_with_content_card, root, attachToRoot, component);
  }

  @NonNull
  public static CmsRcvWithContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsRcvWithContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root that the caller must add itself.
    return ViewDataBinding.<CmsRcvWithContentCardBinding>inflateInternal(inflater, R.layout.cms_rcv_with_content_card, null, false, component);
  }

  @NonNull
  public static CmsRcvWithContentCardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmsRcvWithContentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.cms_rcv_with_content_card and casts it to
    // this type.
    return (CmsRcvWithContentCardBinding)bind(component, view, R.layout.cms_rcv_with_content_card);
  }
}
