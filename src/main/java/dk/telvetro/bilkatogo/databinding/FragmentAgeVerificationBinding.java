/*
 * Binds the age-verification layout to typed references for its two buttons, three images, two
 * nested detail and verification containers, and five text views. Both inflate overloads inflate
 * fragment_age_verification and pass the root to bind. bind resolves the eleven children it looks
 * up by id in a fixed order and wraps them, together with the root, in one immutable holder. If a
 * child is absent, bind stops at the first gap and throws with that id's resource name, so a
 * layout edit that drops or renames one of these ids fails at bind time rather than at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class FragmentAgeVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind also stores this same view in
   * layoutAgeAgreement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final AppCompatImageView imgMitId;

  @NonNull
  public final AppCompatImageView imgProfile;

  /**
   * Not a separate child: it holds the root RelativeLayout itself, unlike rllDetails and
   * rllVerification, which are nested containers found by id.
   */
  @NonNull
  public final RelativeLayout layoutAgeAgreement;

  @NonNull
  public final RelativeLayout rllDetails;

  @NonNull
  public final RelativeLayout rllVerification;

  @NonNull
  public final AppCompatTextView txtDetailsSubTitle;

  @NonNull
  public final AppCompatTextView txtDetailsTitle;

  @NonNull
  public final AppCompatTextView txtInformationTitle;

  @NonNull
  public final AppCompatTextView txtVerificationSubTitle;

  @NonNull
  public final AppCompatTextView txtVerificationTitle;

  /**
   * Private so that instances come only from bind; each argument has already passed a null check
   * there, which backs the NonNull annotations on the public fields.
   */
  private FragmentAgeVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnDecline, @NonNull ImageView dragIcon,
      @NonNull AppCompatImageView imgMitId, @NonNull AppCompatImageView imgProfile,
      @NonNull RelativeLayout layoutAgeAgreement, @NonNull RelativeLayout rllDetails,
      @NonNull RelativeLayout rllVerification, @NonNull AppCompatTextView txtDetailsSubTitle,
      @NonNull AppCompatTextView txtDetailsTitle, @NonNull AppCompatTextView txtInformationTitle,
      @NonNull AppCompatTextView txtVerificationSubTitle,
      @NonNull AppCompatTextView txtVerificationTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.dragIcon = dragIcon;
    this.imgMitId = imgMitId;
    this.imgProfile = imgProfile;
    this.layoutAgeAgreement = layoutAgeAgreement;
    this.rllDetails = rllDetails;
    this.rllVerification = rllVerification;
    this.txtDetailsSubTitle = txtDetailsSubTitle;
    this.txtDetailsTitle = txtDetailsTitle;
    this.txtInformationTitle = txtInformationTitle;
    this.txtVerificationSubTitle = txtVerificationSubTitle;
    this.txtVerificationTitle = txtVerificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit the parent,
    // and the explicit addView below attaches it only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_age_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first is reported; for
      // example, if both btnDecline and imgProfile are missing, the message names btnDecline.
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

      id = R.id.imgMitId;
      AppCompatImageView imgMitId = ViewBindings.findChildViewById(rootView, id);
      if (imgMitId == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // Takes the root rather than searching for a child, so this step cannot fail for a missing
      // id, but the root must be a RelativeLayout or the cast throws.
      RelativeLayout layoutAgeAgreement = (RelativeLayout) rootView;

      id = R.id.rllDetails;
      RelativeLayout rllDetails = ViewBindings.findChildViewById(rootView, id);
      if (rllDetails == null) {
        break missingId;
      }

      id = R.id.rllVerification;
      RelativeLayout rllVerification = ViewBindings.findChildViewById(rootView, id);
      if (rllVerification == null) {
        break missingId;
      }

      id = R.id.txtDetailsSubTitle;
      AppCompatTextView txtDetailsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsSubTitle == null) {
        break missingId;
      }

      id = R.id.txtDetailsTitle;
      AppCompatTextView txtDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsTitle == null) {
        break missingId;
      }

      id = R.id.txtInformationTitle;
      AppCompatTextView txtInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInformationTitle == null) {
        break missingId;
      }

      id = R.id.txtVerificationSubTitle;
      AppCompatTextView txtVerificationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationSubTitle == null) {
        break missingId;
      }

      id = R.id.txtVerificationTitle;
      AppCompatTextView txtVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationTitle == null) {
        break missingId;
      }

      // Everything has been found by this point, so the constructor receives only non-null views;
      // the root is cast again to its declared RelativeLayout type for the rootView field.
      return new FragmentAgeVerificationBinding((RelativeLayout) rootView, btnAccept, btnDecline,
          dragIcon, imgMitId, imgProfile, layoutAgeAgreement, rllDetails, rllVerification,
          txtDetailsSubTitle, txtDetailsTitle, txtInformationTitle, txtVerificationSubTitle,
          txtVerificationTitle);
    }
    // id was left at the failed lookup by the break, so the resource name in the message points to
    // exactly that entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
