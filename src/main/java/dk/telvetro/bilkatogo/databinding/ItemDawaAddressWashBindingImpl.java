/*
 * Binds one address row to a CustomerAddressModel and switches the row's look on whether the
 * address is suggested. setItem stores the model and raises a dirty bit, and invalidateAll raises
 * another. The next executeBindings pass reads the model, picks the background, icon, title
 * string, header tint and a visibility from that one flag, and pushes them into the views. The
 * dirty-flag word is shared between these methods under the instance lock, so a change made during
 * a bind pass is kept for the following pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class ItemDawaAddressWashBindingImpl extends ItemDawaAddressWashBinding  {

    /**
     * Both tables stay null: the layout includes nothing and no view is looked up by id, so
     * mapBindings locates all seven views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;

    public ItemDawaAddressWashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, indices 0 to 6. The private constructor hands
        // slots 1 and 2 to the base class as rlHeader and txtTitle and keeps slots 0 and 3 to 6
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDawaAddressWashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each mapped view has its tag cleared once it has been found, so the view's tag can be
        // used for other things.
        this.rlHeader.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Runs a full bind pass on creation, so the views are set up before any item has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with the
                // single invalidate bit; 0x2 still falls inside the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; any nonzero bit means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id setItem reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable does
        // not belong to this layout.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.CustomerAddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.CustomerAddressModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit is ORed in, so an invalidate still pending from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so field
        // changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared inside the lock, and then the work runs outside it. A
            // setItem arriving mid-pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.CustomerAddressModel item = mItem;
        java.lang.CharSequence itemZipAndCityText = null;
        boolean itemIsSuggestedAddress = false;
        java.lang.CharSequence itemAddressLine = null;
        int itemIsSuggestedAddressViewINVISIBLEViewVISIBLE = 0;
        java.lang.String itemIsSuggestedAddressTitle = null;
        int itemIsSuggestedAddressHeaderTint = 0;
        android.graphics.drawable.Drawable itemIsSuggestedAddressIcon = null;
        android.graphics.drawable.Drawable itemIsSuggestedAddressBackground = null;

        // Either bit (item changed or full invalidate) makes every view recompute, because all of
        // them depend only on item.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, isSuggestedAddress stays false and both texts stay null. The
                // row then takes the current-address look with empty address lines.
                if (item != null) {
                    // read item.zipAndCityText
                    itemZipAndCityText = item.getZipAndCityText();
                    // read item.isSuggestedAddress
                    itemIsSuggestedAddress = item.isSuggestedAddress();
                    // read item.addressLine
                    itemAddressLine = item.getAddressLine();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSuggestedAddress) {
                        dirtyFlags |= 0xaa8L;
                }
                else {
                        dirtyFlags |= 0x554L;
                }
            }
                // read item.isSuggestedAddress ? View.INVISIBLE : View.VISIBLE
                itemIsSuggestedAddressViewINVISIBLEViewVISIBLE = ((itemIsSuggestedAddress) ? View.INVISIBLE : View.VISIBLE);
                // read item.isSuggestedAddress ? @drawable/background_rectangle_blue : @drawable/background_solid_white
                itemIsSuggestedAddressBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), ((itemIsSuggestedAddress) ? R.drawable.background_rectangle_blue : R.drawable.background_solid_white));
                // read item.isSuggestedAddress ? @drawable/icon_done : @drawable/baseline_edit_24
                itemIsSuggestedAddressIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), ((itemIsSuggestedAddress) ? R.drawable.icon_done : R.drawable.baseline_edit_24));
                // read item.isSuggestedAddress ? @string/suggested_address : @string/current_address
                itemIsSuggestedAddressTitle = txtTitle.getResources().getString(((itemIsSuggestedAddress) ? R.string.suggested_address : R.string.current_address));
                // read item.isSuggestedAddress ? @color/colorLightBlue : @color/colorWhite
                itemIsSuggestedAddressHeaderTint = getColorFromResource(this.rlHeader, ((itemIsSuggestedAddress) ? R.color.colorLightBlue : R.color.colorWhite));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemIsSuggestedAddressBackground);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, itemIsSuggestedAddressIcon);
                this.mboundView4.setVisibility(itemIsSuggestedAddressViewINVISIBLEViewVISIBLE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemAddressLine);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemZipAndCityText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemIsSuggestedAddressTitle);
            // setBackgroundTintList exists only from API 21, so on older devices the header keeps
            // its untinted background.
            if(getBuildSdkInt() >= 21) {
                    this.rlHeader.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemIsSuggestedAddressHeaderTint));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
