/*
 * Declares the views and the bindable OneLineDefaultItem of the item_default_one_line layout,
 * leaving setItem abstract for a concrete binding class. The static inflate methods inflate that
 * layout and return its binding. The bind methods wrap an existing view. The overloads without a
 * component pass the default component to the deprecated overloads, which do the work.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.OneLineDefaultItem;

public abstract class ItemDefaultOneLineBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnEnd;
    @NonNull
    public final ImageView imgStart;
    @NonNull
    public final RelativeLayout parentItemDefaultOneLine;
    @NonNull
    public final AppCompatTextView txtSubTitle;
    @NonNull
    public final AppCompatTextView txtTitle;
    /**
     * The item last passed to setItem. getItem returns it, and it may be null.
     */
    @Bindable
    protected OneLineDefaultItem mItem;

    protected ItemDefaultOneLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnEnd, ImageView imgStart, RelativeLayout parentItemDefaultOneLine
        , AppCompatTextView txtSubTitle, AppCompatTextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnd = btnEnd;
        this.imgStart = imgStart;
        this.parentItemDefaultOneLine = parentItemDefaultOneLine;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }
    /**
     * A concrete class must store the item and schedule the views to update.
     */
    public abstract void setItem(@Nullable OneLineDefaultItem Item);
    @Nullable
    public OneLineDefaultItem getItem() {
        return mItem;
    }
    @NonNull
    public static ItemDefaultOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and then takes the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_default_one_line under root, attaching it only if attachToRoot is true.
        return ViewDataBinding.<ItemDefaultOneLineBinding>inflateInternal(inflater, R.layout.item_default_one_line, root, attachToRoot, component);
    }
    @NonNull
    public static ItemDefaultOneLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned view is not attached.
        return ViewDataBinding.<ItemDefaultOneLineBinding>inflateInternal(inflater, R.layout.item_default_one_line, null, false, component);
    }
    @NonNull
    public static ItemDefaultOneLineBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemDefaultOneLineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_default_one_line.
        return (ItemDefaultOneLineBinding)bind(component, view, R.layout.item_default_one_line);
    }
}
