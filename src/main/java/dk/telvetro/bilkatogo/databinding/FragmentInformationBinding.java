/*
 * Holds the views of the fragment_information layout, looked up once by id, with no view model or
 * listeners. inflate loads the layout and passes its root to bind. bind checks each required view
 * in a fixed order and, at the first one it cannot find, throws a NullPointerException naming that
 * id. Only bind calls the private constructor, so every field of a returned instance refers to a
 * found view. The root NestedScrollView is also exposed as parentInformation.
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

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnContinueInformation;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatImageView imgEasyAndQuick;

  @NonNull
  public final AppCompatImageView imgFreshnessGuarantee;

  @NonNull
  public final AppCompatImageView imgPrices;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final NestedScrollView parentInformation;

  @NonNull
  public final RelativeLayout rllEasyAndQuick;

  @NonNull
  public final RelativeLayout rllFreshnessGuarantee;

  @NonNull
  public final RelativeLayout rllPrices;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinueInformation, @NonNull ImageView dragIcon,
      @NonNull AppCompatImageView imgEasyAndQuick,
      @NonNull AppCompatImageView imgFreshnessGuarantee, @NonNull AppCompatImageView imgPrices,
      @NonNull NestedScrollView parentInformation, @NonNull RelativeLayout rllEasyAndQuick,
      @NonNull RelativeLayout rllFreshnessGuarantee, @NonNull RelativeLayout rllPrices,
      @NonNull AppCompatTextView txtEasyAndQuickSubTitle,
      @NonNull AppCompatTextView txtEasyAndQuickTitle,
      @NonNull AppCompatTextView txtFreshnessGuaranteeSubTitle,
      @NonNull AppCompatTextView txtFreshnessGuaranteeTitle,
      @NonNull AppCompatTextView txtInformationTitle, @NonNull AppCompatTextView txtPricesSubTitle,
      @NonNull AppCompatTextView txtPricesTitle) {
    this.rootView = rootView;
    this.btnContinueInformation = btnContinueInformation;
    this.dragIcon = dragIcon;
    this.imgEasyAndQuick = imgEasyAndQuick;
    this.imgFreshnessGuarantee = imgFreshnessGuarantee;
    this.imgPrices = imgPrices;
    this.parentInformation = parentInformation;
    this.rllEasyAndQuick = rllEasyAndQuick;
    this.rllFreshnessGuarantee = rllFreshnessGuarantee;
    this.rllPrices = rllPrices;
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
    // Returns the NestedScrollView the layout was bound from, the same view as parentInformation.
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and then added by hand, so parent only
    // supplies layout parameters unless attachToParent is true. A true attachToParent with a null
    // parent makes parent.addView fail with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the code after the block can report the
    // one that failed.
    int id;
    // A break leaves this labelled block and falls through to the throw below; only the return at
    // its end exits normally. The label shares its name with the String variable declared after
    // the block, which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btnContinueInformation;
      // findChildViewById returns null when no matching view is found, and the check that follows
      // turns that into the error path.
      Button btnContinueInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueInformation == null) {
        break missingId;
      }

      // Checks run in field order, so the error names the first missing view. For example, if
      // dragIcon and txtPricesTitle were both absent, the message would name dragIcon.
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

      // Not looked up, since the root itself is this view. A root that is not a NestedScrollView
      // fails here with a ClassCastException instead of the missing-id error.
      NestedScrollView parentInformation = (NestedScrollView) rootView;

      id = R.id.rllEasyAndQuick;
      RelativeLayout rllEasyAndQuick = ViewBindings.findChildViewById(rootView, id);
      if (rllEasyAndQuick == null) {
        break missingId;
      }

      id = R.id.rllFreshnessGuarantee;
      RelativeLayout rllFreshnessGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (rllFreshnessGuarantee == null) {
        break missingId;
      }

      id = R.id.rllPrices;
      RelativeLayout rllPrices = ViewBindings.findChildViewById(rootView, id);
      if (rllPrices == null) {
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

      // Reached only when all fifteen lookups returned views.
      return new FragmentInformationBinding((NestedScrollView) rootView, btnContinueInformation,
          dragIcon, imgEasyAndQuick, imgFreshnessGuarantee, imgPrices, parentInformation,
          rllEasyAndQuick, rllFreshnessGuarantee, rllPrices, txtEasyAndQuickSubTitle,
          txtEasyAndQuickTitle, txtFreshnessGuaranteeSubTitle, txtFreshnessGuaranteeTitle,
          txtInformationTitle, txtPricesSubTitle, txtPricesTitle);
    }
    // Yields the full resource name, e.g. "dk.telvetro.bilkatogo:id/txtPricesTitle". It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the id that was being
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
