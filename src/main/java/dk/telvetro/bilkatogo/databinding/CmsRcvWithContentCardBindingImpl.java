/*
 * Binds a ContentCardSlider to a RelativeLayout that holds a group title, a RecyclerView and a
 * progress bar. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears them under the lock, reads title, isTitleVisible and adapter from the
 * item, installs the adapter on the RecyclerView and sets the title text and visibility. The
 * progress bar is only found and exposed.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class CmsRcvWithContentCardBindingImpl extends CmsRcvWithContentCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no bound value, so it is found by its id into slot 3. The
        // constructor therefore clears tags only on the root, the list and the title.
        sViewsWithIds.put(R.id.pgr, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CmsRcvWithContentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: 0 is the root, 1 the title, 2 the RecyclerView and 3 the
        // progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CmsRcvWithContentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcv.setTag(null);
        this.txtGroupTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the adapter and title state are set even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Together with 0x1 from setItem it makes up the
                // tested mask 0x3.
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
        // Only variable id 3, raised again in setItem, is handled. Other ids return false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null slider is accepted. The next pass then hands the list a null adapter and hides the
     * title.
     */
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so this never reports a change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step stops a concurrent setItem from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSlider item = mItem;
        java.lang.String itemTitle = null;
        int itemIsTitleVisibleViewVisibleViewGone = 0;
        boolean itemIsTitleVisible = false;
        dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter<dk.telvetro.bilkatogo.model.uimodel.cms.ContentCardSliderItem> itemAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title and adapter stay null and isTitleVisible stays false.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isTitleVisible
                    itemIsTitleVisible = item.isTitleVisible();
                    // read item.adapter
                    itemAdapter = item.getAdapter();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Only records in the local flag copy which visibility branch was taken.
                if(itemIsTitleVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.isTitleVisible ? View.VISIBLE : View.GONE
                itemIsTitleVisibleViewVisibleViewGone = ((itemIsTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter instance comes from the item itself, so binding a new slider installs
            // whatever its getAdapter returns. Example: isTitleVisible false gives GONE even when
            // the title text is set.
            this.rcv.setAdapter(itemAdapter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGroupTitle, itemTitle);
            this.txtGroupTitle.setVisibility(itemIsTitleVisibleViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
