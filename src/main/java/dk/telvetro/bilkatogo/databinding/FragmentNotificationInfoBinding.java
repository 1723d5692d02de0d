/*
 * Holds typed references to the views of the fragment_notification_info layout: accept and decline
 * buttons, a drag icon, three image-and-text sections and a title. Callers get an instance from
 * inflate, which builds the layout and then binds it, or from bind on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and stops at the first absent
 * one, so any instance it returns has every field set. The root view is kept private and handed
 * out through getRoot.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

/**
 * Every view field is final and is assigned once by the private constructor, which only bind
 * calls, so an instance never changes after it is built.
 */
public final class FragmentNotificationInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatImageView imgEasyAndQuick;

  @NonNull
  public final AppCompatImageView imgFreshnessGuarantee;

  @NonNull
  public final AppCompatImageView imgPrices;

  /**
   * This view is not looked up by id; bind assigns the root view itself here.
   */
  @NonNull
  public final NestedScrollView parentInformation;

  @NonNull
  public final RelativeLayout rllPart1;

  @NonNull
  public final RelativeLayout rllPart2;

  @NonNull
  public final RelativeLayout rllPart3;

  @NonNull
  public final AppCompatTextView txtEasyAndQuickSubTitle;

  @NonNull
  public final AppCompatTextView txtEasyAndQuickTitle;

  @NonNull
  public final AppCompatTextView txtFreshnessGuaranteeSubTitle;

  @NonNull
  public final AppCompatTextView txtFreshnessGuaranteeTitle;

  @NonNull
  public final AppCompatTextView txtInformationTitle;

  @NonNull
  public final AppCompatTextView txtPricesSubTitle;

  @NonNull
  public final AppCompatTextView txtPricesTitle;

  private FragmentNotificationInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull ImageView dragIcon,
      @NonNull AppCompatImageView imgEasyAndQuick, @NonNull AppCompatImageView imgFreshnessGuarantee,
      @NonNull AppCompatImageView imgPrices, @NonNull NestedScrollView parentInformation,
      @NonNull RelativeLayout rllPart1, @NonNull RelativeLayout rllPart2,
      @NonNull RelativeLayout rllPart3, @NonNull AppCompatTextView txtEasyAndQuickSubTitle,
      @NonNull AppCompatTextView txtEasyAndQuickTitle,
      @NonNull AppCompatTextView txtFreshnessGuaranteeSubTitle,
      @NonNull AppCompatTextView txtFreshnessGuaranteeTitle,
      @NonNull AppCompatTextView txtInformationTitle, @NonNull AppCompatTextView txtPricesSubTitle,
      @NonNull AppCompatTextView txtPricesTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.dragIcon = dragIcon;
    this.imgEasyAndQuick = imgEasyAndQuick;
    this.imgFreshnessGuarantee = imgFreshnessGuarantee;
    this.imgPrices = imgPrices;
    this.parentInformation = parentInformation;
    this.rllPart1 = rllPart1;
    this.rllPart2 = rllPart2;
    this.rllPart3 = rllPart3;
    this.txtEasyAndQuickSubTitle = txtEasyAndQuickSubTitle;
    this.txtEasyAndQuickTitle = txtEasyAndQuickTitle;
    this.txtFreshnessGuaranteeSubTitle = txtFreshnessGuaranteeSubTitle;
    this.txtFreshnessGuaranteeTitle = txtFreshnessGuaranteeTitle;
    this.txtInformationTitle = txtInformationTitle;
    this.txtPricesSubTitle = txtPricesSubTitle;
    this.txtPricesTitle = txtPricesTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and the caller must add it to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentNotificationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, because
    // LayoutInflater returns the parent rather than the new view when it attaches, and bind needs
    // the layout's own root. Passing parent still lets the root's layout params be generated for
    // that parent. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_notification_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; after a break out of the block below, it still
    // names the view that was missing, which the error message then reports.
    int id;
    // Each lookup searches the descendants of rootView. The first null result leaves the block
    // with a break, which skips every later lookup and the constructor call. For example, if
    // btnAccept and btnDecline are found but dragIcon is not, id equals R.id.dragIcon at the break
    // and the exception names that resource.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.imgEasyAndQuick;
      AppCompatImageView imgEasyAndQuick = ViewBindings.findChildViewById(rootView, id);
      if (imgEasyAndQuick == null) {
        break missingId;
      }

      id = R.id.imgFreshnessGuarantee;
      AppCompatImageView imgFreshnessGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (imgFreshnessGuarantee == null) {
        break missingId;
      }

      id = R.id.imgPrices;
      AppCompatImageView imgPrices = ViewBindings.findChildViewById(rootView, id);
      if (imgPrices == null) {
        break missingId;
      }

      // The root itself is used, so there is no lookup or null check here; a root that is not a
      // NestedScrollView fails with a ClassCastException instead of the missing-view error.
      NestedScrollView parentInformation = (NestedScrollView) rootView;

      id = R.id.rllPart1;
      RelativeLayout rllPart1 = ViewBindings.findChildViewById(rootView, id);
      if (rllPart1 == null) {
        break missingId;
      }

      id = R.id.rllPart2;
      RelativeLayout rllPart2 = ViewBindings.findChildViewById(rootView, id);
      if (rllPart2 == null) {
        break missingId;
      }

      id = R.id.rllPart3;
      RelativeLayout rllPart3 = ViewBindings.findChildViewById(rootView, id);
      if (rllPart3 == null) {
        break missingId;
      }

      id = R.id.txtEasyAndQuickSubTitle;
      AppCompatTextView txtEasyAndQuickSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEasyAndQuickSubTitle == null) {
        break missingId;
      }

      id = R.id.txtEasyAndQuickTitle;
      AppCompatTextView txtEasyAndQuickTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEasyAndQuickTitle == null) {
        break missingId;
      }

      id = R.id.txtFreshnessGuaranteeSubTitle;
      AppCompatTextView txtFreshnessGuaranteeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreshnessGuaranteeSubTitle == null) {
        break missingId;
      }

      id = R.id.txtFreshnessGuaranteeTitle;
      AppCompatTextView txtFreshnessGuaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreshnessGuaranteeTitle == null) {
        break missingId;
      }

      id = R.id.txtInformationTitle;
      AppCompatTextView txtInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInformationTitle == null) {
        break missingId;
      }

      id = R.id.txtPricesSubTitle;
      AppCompatTextView txtPricesSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPricesSubTitle == null) {
        break missingId;
      }

      id = R.id.txtPricesTitle;
      AppCompatTextView txtPricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPricesTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new FragmentNotificationInfoBinding((NestedScrollView) rootView, btnAccept, btnDecline,
          dragIcon, imgEasyAndQuick, imgFreshnessGuarantee, imgPrices, parentInformation, rllPart1,
          rllPart2, rllPart3, txtEasyAndQuickSubTitle, txtEasyAndQuickTitle,
          txtFreshnessGuaranteeSubTitle, txtFreshnessGuaranteeTitle, txtInformationTitle,
          txtPricesSubTitle, txtPricesTitle);
    }
    // Converts the numeric id into its full resource name so the NullPointerException message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
