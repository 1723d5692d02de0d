/*
 * Binds the views of fragment_migration_info, a button, an image and a text view under a
 * ConstraintLayout root, as plain final references. Inflation never attaches directly: the root is
 * added to the parent afterwards if requested, then passed to bind. bind resolves the children in
 * a fixed order. The first id it cannot find ends the lookup with a NullPointerException that
 * carries that view's resource name.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class FragmentMigrationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMigrate;

  @NonNull
  public final AppCompatImageView imgMigrationSuccess;

  @NonNull
  public final AppCompatTextView txtMigrationInfo;

  private FragmentMigrationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMigrate, @NonNull AppCompatImageView imgMigrationSuccess,
      @NonNull AppCompatTextView txtMigrationInfo) {
    this.rootView = rootView;
    this.btnMigrate = btnMigrate;
    this.imgMigrationSuccess = imgMigrationSuccess;
    this.txtMigrationInfo = txtMigrationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent, so it can go straight to bind.
    View root = inflater.inflate(R.layout.fragment_migration_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationInfoBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the view that was missing so
    // the error below can name it.
    missingId: {
      id = R.id.btnMigrate;
      Button btnMigrate = ViewBindings.findChildViewById(rootView, id);
      if (btnMigrate == null) {
        break missingId;
      }

      id = R.id.imgMigrationSuccess;
      AppCompatImageView imgMigrationSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgMigrationSuccess == null) {
        break missingId;
      }

      id = R.id.txtMigrationInfo;
      AppCompatTextView txtMigrationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMigrationInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type throws
      // ClassCastException.
      return new FragmentMigrationInfoBinding((ConstraintLayout) rootView, btnMigrate,
          imgMigrationSuccess, txtMigrationInfo);
    }
    // Only reached on a failed lookup; the int id is converted to its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
