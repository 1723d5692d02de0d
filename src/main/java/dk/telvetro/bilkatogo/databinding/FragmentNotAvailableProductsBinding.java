/*
 * Declares the typed view fields and the bindable viewModel for the not-available-products layout.
 * FragmentNotAvailableProductsBindingImpl supplies setViewModel and the logic that pushes view
 * model values into these views. The static inflate and bind methods go through ViewDataBinding
 * and DataBindingUtil, which build the concrete binding for
 * R.layout.fragment_not_available_products. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which take one explicitly.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.ui.viewmodel.NotAvailableProductsViewModel;

public abstract class FragmentNotAvailableProductsBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAgeVerification;

    @NonNull
    public final Button btnDeleteAll;

    @NonNull
    public final Button btnUndo;

    @NonNull
    public final ImageView dragIcon;

    @NonNull
    public final LinearLayout layoutNotAvailableProducts;

    @NonNull
    public final LinearLayout llNotAvailableProductsFooter;

    @NonNull
    public final LinearLayout llNotAvailableProductsHeader;

    @NonNull
    public final RecyclerView rcvNotAvailableProducts;

    @NonNull
    public final AppCompatTextView txtNotAvailableProductsText;

    @NonNull
    public final AppCompatTextView txtNotAvailableProductsTitle;

    /**
     * The subclass's setViewModel writes this field. getViewModel returns it and gives null until
     * a view model has been set.
     */
    @Bindable
    protected NotAvailableProductsViewModel mViewModel;

    /**
     * Views are passed in from the mapped bindings array by the subclass. _localFieldCount is how
     * many observable slots the subclass tracks.
     */
    protected FragmentNotAvailableProductsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnAgeVerification, Button btnDeleteAll, Button btnUndo,
            ImageView dragIcon, LinearLayout layoutNotAvailableProducts,
            LinearLayout llNotAvailableProductsFooter, LinearLayout llNotAvailableProductsHeader,
            RecyclerView rcvNotAvailableProducts, AppCompatTextView txtNotAvailableProductsText,
            AppCompatTextView txtNotAvailableProductsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgeVerification = btnAgeVerification;
        this.btnDeleteAll = btnDeleteAll;
        this.btnUndo = btnUndo;
        this.dragIcon = dragIcon;
        this.layoutNotAvailableProducts = layoutNotAvailableProducts;
        this.llNotAvailableProductsFooter = llNotAvailableProductsFooter;
        this.llNotAvailableProductsHeader = llNotAvailableProductsHeader;
        this.rcvNotAvailableProducts = rcvNotAvailableProducts;
        this.txtNotAvailableProductsText = txtNotAvailableProductsText;
        this.txtNotAvailableProductsTitle = txtNotAvailableProductsTitle;
    }

    /**
     * The implementation stores the view model, marks it dirty, and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NotAvailableProductsViewModel viewModel);

    @Nullable
    public NotAvailableProductsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentNotAvailableProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated overload below, but with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotAvailableProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its generated binding. attachToRoot
        // decides whether the new root is added to root.
        return ViewDataBinding.<FragmentNotAvailableProductsBinding>inflateInternal(inflater, R.layout.fragment_not_available_products, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotAvailableProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotAvailableProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the result is not attached to any view group.
        return ViewDataBinding.<FragmentNotAvailableProductsBinding>inflateInternal(inflater, R.layout.fragment_not_available_products, null, false, component);
    }

    @NonNull
    public static FragmentNotAvailableProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotAvailableProductsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentNotAvailableProductsBinding)bind(component, view, R.layout.fragment_not_available_products);
    }
}
