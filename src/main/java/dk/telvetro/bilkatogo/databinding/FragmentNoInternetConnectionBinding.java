/*
 * Holds typed references to the views of the no-internet-connection layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by id and fails if any is
 * missing. The layout root is itself a RelativeLayout and is exposed both through getRoot and
 * through layoutNoInternetConnection. Each field is set once in the constructor and is final.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

public final class FragmentNoInternetConnectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final ImageView dragIcon;

    @NonNull
    public final RelativeLayout layoutNoInternetConnection;

    @NonNull
    public final AppCompatTextView txtNoInternetConnectionText;

    @NonNull
    public final AppCompatTextView txtNoInternetConnectionTitle;

    private FragmentNoInternetConnectionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnTryAgain, @NonNull ImageView dragIcon,
            @NonNull RelativeLayout layoutNoInternetConnection,
            @NonNull AppCompatTextView txtNoInternetConnectionText,
            @NonNull AppCompatTextView txtNoInternetConnectionTitle) {
        this.rootView = rootView;
        this.btnTryAgain = btnTryAgain;
        this.dragIcon = dragIcon;
        this.layoutNoInternetConnection = layoutNoInternetConnection;
        this.txtNoInternetConnectionText = txtNoInternetConnectionText;
        this.txtNoInternetConnectionTitle = txtNoInternetConnectionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached, and layout parameters from a parent are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, so it returns the layout's own
        // root. When attachToParent is true, the root is added by hand, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_no_internet_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoInternetConnectionBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so after a break it names the missing view.
        int id;
        // A missing view breaks out of this labeled block into the throw below. The return inside
        // is reached only when all four lookups succeed.
        missingId: {
            id = R.id.btnTryAgain;
            Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnTryAgain == null) {
                break missingId;
            }

            id = R.id.dragIcon;
            ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
            if (dragIcon == null) {
                break missingId;
            }

            // The root is cast, not looked up. A root that is not a RelativeLayout fails here with
            // a ClassCastException.
            RelativeLayout layoutNoInternetConnection = (RelativeLayout) rootView;

            id = R.id.txtNoInternetConnectionText;
            AppCompatTextView txtNoInternetConnectionText = ViewBindings.findChildViewById(rootView, id);
            if (txtNoInternetConnectionText == null) {
                break missingId;
            }

            id = R.id.txtNoInternetConnectionTitle;
            AppCompatTextView txtNoInternetConnectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtNoInternetConnectionTitle == null) {
                break missingId;
            }

            return new FragmentNoInternetConnectionBinding((RelativeLayout) rootView, btnTryAgain,
                    dragIcon, layoutNoInternetConnection, txtNoInternetConnectionText,
                    txtNoInternetConnectionTitle);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
