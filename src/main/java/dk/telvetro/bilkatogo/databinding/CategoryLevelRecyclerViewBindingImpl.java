/*
 * Keeps rcvCategoryLevels showing the adapter of the current CategoryLevelList. setItem and
 * invalidateAll set dirty bits under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits and, if either one is set, reads the item's adapter and applies it.
 * No observable fields are watched, so changes inside an item appear only after setItem or
 * invalidateAll.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts the CategoryLevelList adapter on the category level list; bit 0x1 means the item changed,
 * bit 0x2 means a full rebind.
 */
public class CategoryLevelRecyclerViewBindingImpl extends CategoryLevelRecyclerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CategoryLevelRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root and the RecyclerView into two slots; with no id table, it
        // finds them through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategoryLevelRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the views are cleared once the views are mapped; setRootTag then
        // marks the root with this binding.
        this.mboundView0.setTag(null);
        this.rcvCategoryLevels.setTag(null);
        setRootTag(root);
        // Makes the first pass set the adapter even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is BR.item, so setVariable(BR.item, list) acts like setItem(list); any other id
        // returns false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.CategoryLevelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.CategoryLevelList Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setItem that arrives during
            // binding sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.CategoryLevelList item = mItem;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<?> itemAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemAdapter null, so the RecyclerView's adapter is removed.
                if (item != null) {
                    // read item.adapter
                    itemAdapter = item.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.rcvCategoryLevels.setAdapter(itemAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
