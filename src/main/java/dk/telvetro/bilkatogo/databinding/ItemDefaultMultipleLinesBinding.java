/*
 * Declares the six views and the bindable MultipleLinesDefaultItem of the
 * item_default_multiple_lines layout, for a subclass that supplies setItem. The static inflate
 * overloads inflate that layout and return the binding for it. The bind overloads attach to a view
 * that is already inflated. The overloads without a component fill in the default component before
 * delegating.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.MultipleLinesDefaultItem;

public abstract class ItemDefaultMultipleLinesBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnMultiLines;
    @NonNull
    public final AppCompatImageView imgStart;
    /**
     * This is the layout's root view; the subclass passes binding slot 0 here.
     */
    @NonNull
    public final LinearLayout parentItemDefaultMultiLine;
    /**
     * The subclass finds this view by its id rather than by a binding tag, and no value is bound
     * to it.
     */
    @NonNull
    public final ImageView separator;
    @NonNull
    public final AppCompatTextView txtSubTitle;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * Set by setItem and read by getItem and by the subclass's bind pass. It may be null.
     */
    @Bindable
    protected MultipleLinesDefaultItem mItem;

    protected ItemDefaultMultipleLinesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnMultiLines, AppCompatImageView imgStart, LinearLayout parentItemDefaultMultiLine
        , ImageView separator, AppCompatTextView txtSubTitle, AppCompatTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMultiLines = btnMultiLines;
        this.imgStart = imgStart;
        this.parentItemDefaultMultiLine = parentItemDefaultMultiLine;
        this.separator = separator;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }
    /**
     * Implementations keep the item and request a rebind.
     */
    public abstract void setItem(@Nullable MultipleLinesDefaultItem Item);
    @Nullable
    public MultipleLinesDefaultItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemDefaultMultipleLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultMultipleLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_default_multiple_lines, attaching to root only when attachToRoot is true.
        return ViewDataBinding.<ItemDefaultMultipleLinesBinding>inflateInternal(inflater, R.layout.item_default_multiple_lines, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDefaultMultipleLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultMultipleLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the view.
        return ViewDataBinding.<ItemDefaultMultipleLinesBinding>inflateInternal(inflater, R.layout.item_default_multiple_lines, null, false, component);
    }
    @NonNull
    public static ItemDefaultMultipleLinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultMultipleLinesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_default_multiple_lines.
        return (ItemDefaultMultipleLinesBinding)bind(component, view, R.layout.item_default_multiple_lines);
    }
}
