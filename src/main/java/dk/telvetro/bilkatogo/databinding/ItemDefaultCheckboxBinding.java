/*
 * Declares the views and the bindable DefaultCheckboxItem for the item_default_checkbox layout,
 * leaving setItem to the concrete subclass. The static inflate and bind methods produce an
 * instance. The overloads without a component take the library's default component and then
 * delegate to the deprecated overloads, which pass the layout id to inflateInternal or bind.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.DefaultCheckboxItem;

public abstract class ItemDefaultCheckboxBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbDefault;
    @NonNull
    public final AppCompatTextView txtCheckboxTitle;
    @NonNull
    public final AppCompatTextView txtCheckboxValidationMsg;
    /**
     * Holds the item last given to setItem. It is read back by getItem and by the subclass's bind
     * pass.
     */
    @Bindable
    protected DefaultCheckboxItem mItem;

    protected ItemDefaultCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbDefault, AppCompatTextView txtCheckboxTitle, AppCompatTextView txtCheckboxValidationMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDefault = cbDefault;
        this.txtCheckboxTitle = txtCheckboxTitle;
        this.txtCheckboxValidationMsg = txtCheckboxValidationMsg;
    }
    /**
     * Implementations store the item and schedule a rebind. The item may be null.
     */
    public abstract void setItem(@Nullable DefaultCheckboxItem Item);
    @Nullable
    public DefaultCheckboxItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and then follows the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_default_checkbox into root, attaching it only when attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.<ItemDefaultCheckboxBinding>inflateInternal(inflater, R.layout.item_default_checkbox, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is returned detached.
        return ViewDataBinding.<ItemDefaultCheckboxBinding>inflateInternal(inflater, R.layout.item_default_checkbox, null, false, component);
    }
    @NonNull
    public static ItemDefaultCheckboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an already inflated view. The cast assumes the view came from
        // item_default_checkbox.
        return (ItemDefaultCheckboxBinding)bind(component, view, R.layout.item_default_checkbox);
    }
}
