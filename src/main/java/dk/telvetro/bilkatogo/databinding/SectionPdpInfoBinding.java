package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ProductInfo;

/**
 * This class holds all DataBinding bindings and data related to the PDP Info rv item.
 */
public abstract class SectionPdpInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnExpandCollapse;

  @NonNull
  public final LinearLayout containerDescItems;

  @NonNull
  public final AppCompatTextView txtInfoHeader;

  @Bindable
  protected ProductInfo mItem;

  /**
   * The three views are passed in by the generated subclass after the layout is mapped; they are
   * final and never reassigned.
   */
  protected SectionPdpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnExpandCollapse, LinearLayout containerDescItems,
      AppCompatTextView txtInfoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExpandCollapse = btnExpandCollapse;
    this.containerDescItems = containerDescItems;
    this.txtInfoHeader = txtInfoHeader;
  }

  /**
   * Implementations must store the item and schedule a rebind; assigning mItem directly would not
   * refresh the views.
   */
  public abstract void setItem(@Nullable ProductInfo item);

  @Nullable
  public ProductInfo getItem() {
    return mItem;
  }

  @NonNull
  public static SectionPdpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any custom BindingAdapters must be
    // registered through that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the View and binds it to a binding class.
   * @param inflater The inflater to use
   * @param root Root ViewGroup of the inflated View, or null
   * @param attachToRoot Attach the inflated View to the root, or just return it?
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the inflated View.
   */
  @Deprecated
  @NonNull
  public static SectionPdpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.section_pdp_info; the returned binding is only of this type if that layout
    // is a data-binding layout.
    return ViewDataBinding.<SectionPdpInfoBinding>inflateInternal(inflater, R.layout.section_pdp_info, root, attachToRoot, component);
  }

  @NonNull
  public static SectionPdpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method inflates the View and binds it to a binding class.
   * @param inflater The inflater to use
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the inflated View.
   */
  @Deprecated
  @NonNull
  public static SectionPdpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so layout params from a parent are not applied
    // to the inflated root.
    return ViewDataBinding.<SectionPdpInfoBinding>inflateInternal(inflater, R.layout.section_pdp_info, null, false, component);
  }

  public static SectionPdpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method binds an already inflated View to a binding class.
   * @param view The inflated View.
   * @param component A DataBindingComponent, that allows the use of BindingAdapters and BindingConversions
   * @return the binding of the View.
   */
  @Deprecated
  public static SectionPdpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from section_pdp_info; a view from another
    // layout fails here.
    return (SectionPdpInfoBinding)bind(component, view, R.layout.section_pdp_info);
  }
}
