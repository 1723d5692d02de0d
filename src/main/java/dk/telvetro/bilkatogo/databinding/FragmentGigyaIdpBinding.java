package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.InterceptingWebView;

/**
 * The type Fragment gigya idp binding.
 */
public final class FragmentGigyaIdpBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a ConstraintLayout, or it throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final InterceptingWebView webViewIDP;

    private FragmentGigyaIdpBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull InterceptingWebView webViewIDP) {
        this.rootView = rootView;
        this.webViewIDP = webViewIDP;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate gigya idp binding.
     *
     * @param inflater the inflater
     * @return the fragment gigya idp binding
     */
    @NonNull
    public static FragmentGigyaIdpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate gigya idp binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment gigya idp binding
     */
    @NonNull
    public static FragmentGigyaIdpBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added by hand afterwards. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_gigya_idp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment gigya idp binding.
     *
     * @param rootView the root view
     * @return the fragment gigya idp binding
     */
    @NonNull
    public static FragmentGigyaIdpBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labelled block skips to the error path, with id still naming the
        // view that was not found.
        missingId: {
            id = R.id.webViewIDP;
            InterceptingWebView webViewIDP = ViewBindings.findChildViewById(rootView, id);
            if (webViewIDP == null) {
                break missingId;
            }

            return new FragmentGigyaIdpBinding((ConstraintLayout) rootView, webViewIDP);
        }
        // The exception names the missing view by its resource name, for example
        // "dk.telvetro.bilkatogo:id/webViewIDP".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
