/*
 * Binds a ProductInfo onto an expandable section: a header text view shows the title, an image
 * button shows an expand-less or expand-more icon, and a linear layout of description items is
 * shown or hidden. The single expanded flag drives both the icon and the container's visibility,
 * so the two change together in one pass. setItem sets bit 0x1 of mDirtyFlags and invalidateAll
 * sets 0x2. executeBindings consumes both under the lock and applies every value when either is
 * set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ProductInfo;

public class SectionPdpInfoBindingImpl extends SectionPdpInfoBinding {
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
    private final RelativeLayout mboundView0;

    public SectionPdpInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four bound views: index 0 is the RelativeLayout root, 1 the header text, 2 the
        // button and 3 the description container. The private constructor casts them in that
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SectionPdpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        // Each tag that mapBindings used to find a view is cleared once the view is held in a
        // field.
        this.btnExpandCollapse.setTag(null);
        this.containerDescItems.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtInfoHeader.setTag(null);
        // Attaches this binding to the root so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Called after all fields are set, so the first scheduled pass can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the refresh bit alone.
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
        // Only id 3 is accepted. Other ids return false and leave the item unchanged.
        if (3 == variableId) {
            setItem((ProductInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ProductInfo Item) {
        this.mItem = Item;
        // Marks the item bit before scheduling, so the pending pass rebinds it. Views change
        // later, not within setItem.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a change during binding re-dirties the
            // flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductInfo item = mItem;

        int itemExpandedVisibleGone = 0;
        Drawable stringExpandCollapse = null;
        String itemTitle = null;
        boolean itemExpanded = false;
        int drawableContextItemExpandedRBaselineExpandLess24RBaselineExpandMore24 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemExpanded false and itemTitle null, so the section renders
                // collapsed with no title.
                if (item != null) {
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                    // read item.title
                    itemTitle = item.getTitle();
                }


            // Example: expanded true gives baseline_expand_less_24 and View.VISIBLE. False gives
            // baseline_expand_more_24 and View.GONE, which removes the container from layout as
            // well as hiding it.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpanded) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read item.expanded ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24
                drawableContextItemExpandedRBaselineExpandLess24RBaselineExpandMore24 = itemExpanded ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24;
                // read AppCompatResources.getDrawable(btnExpandCollapse.getContext(), item.expanded ? R.drawable.baseline_expand_less_24 : R.drawable.baseline_expand_more_24)
                stringExpandCollapse = AppCompatResources.getDrawable(btnExpandCollapse.getContext(), drawableContextItemExpandedRBaselineExpandLess24RBaselineExpandMore24);
                // read item.expanded ? View.VISIBLE : View.GONE
                itemExpandedVisibleGone = itemExpanded ? View.VISIBLE : View.GONE;
        }
        // All three views are updated whenever either dirty bit is set, even if only the title
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnExpandCollapse, stringExpandCollapse);
            this.containerDescItems.setVisibility(itemExpandedVisibleGone);
            TextViewBindingAdapter.setText(this.txtInfoHeader, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
