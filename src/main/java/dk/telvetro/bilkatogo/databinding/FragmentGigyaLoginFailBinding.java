/*
 * Gives typed references to two buttons, a logo image and two text views of one layout. Both
 * inflate overloads inflate that layout and pass the new root to bind. bind finds each child by id
 * and either returns a binding holding all of them or throws, naming the first view it could not
 * find. The binding keeps no other state and never changes the views.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.bilkatogo.R;

/**
 * The type Fragment gigya login fail binding.
 */
public final class FragmentGigyaLoginFailBinding implements ViewBinding {
    /**
     * bind casts the root to this type, so a layout with a different root type fails with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCallCustomerService;

    @NonNull
    public final Button btnWriteToCustomerService;

    @NonNull
    public final AppCompatImageView imgLoginProblemLogo;

    @NonNull
    public final AppCompatTextView txtLoginProblemSubTitle;

    @NonNull
    public final AppCompatTextView txtLoginProblemTitle;

    private FragmentGigyaLoginFailBinding(@NonNull RelativeLayout rootView,
                                          @NonNull Button btnCallCustomerService,
                                          @NonNull Button btnWriteToCustomerService,
                                          @NonNull AppCompatImageView imgLoginProblemLogo,
                                          @NonNull AppCompatTextView txtLoginProblemSubTitle,
                                          @NonNull AppCompatTextView txtLoginProblemTitle) {
        this.rootView = rootView;
        this.btnCallCustomerService = btnCallCustomerService;
        this.btnWriteToCustomerService = btnWriteToCustomerService;
        this.imgLoginProblemLogo = imgLoginProblemLogo;
        this.txtLoginProblemSubTitle = txtLoginProblemSubTitle;
        this.txtLoginProblemTitle = txtLoginProblemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate gigya login fail binding.
     *
     * @param inflater the inflater
     * @return the fragment gigya login fail binding
     */
    @NonNull
    public static FragmentGigyaLoginFailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate gigya login fail binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment gigya login fail binding
     */
    @NonNull
    public static FragmentGigyaLoginFailBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off during inflation; parent still shapes the root's layout
        // parameters, and when attachToParent is true the root is added afterwards with addView.
        View root = inflater.inflate(R.layout.fragment_gigya_login_fail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment gigya login fail binding.
     *
     * @param rootView the root view
     * @return the fragment gigya login fail binding
     */
    @NonNull
    public static FragmentGigyaLoginFailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block checks the five views in a fixed order; the first one not found leaves
        // the block with id still holding that view's id, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.btnCallCustomerService;
            Button btnCallCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (btnCallCustomerService == null) {
                break missingId;
            }

            id = R.id.btnWriteToCustomerService;
            Button btnWriteToCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (btnWriteToCustomerService == null) {
                break missingId;
            }

            id = R.id.imgLoginProblemLogo;
            AppCompatImageView imgLoginProblemLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLoginProblemLogo == null) {
                break missingId;
            }

            id = R.id.txtLoginProblemSubTitle;
            AppCompatTextView txtLoginProblemSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginProblemSubTitle == null) {
                break missingId;
            }

            id = R.id.txtLoginProblemTitle;
            AppCompatTextView txtLoginProblemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLoginProblemTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups return a view.
            return new FragmentGigyaLoginFailBinding((RelativeLayout) rootView, btnCallCustomerService,
                    btnWriteToCustomerService, imgLoginProblemLogo, txtLoginProblemSubTitle,
                    txtLoginProblemTitle);
        }
        // getResourceName turns the numeric id into its full resource name, which is appended to
        // the message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
