/*
 * Binds a DateTime onto a text view inside a ConstraintLayout root. The text is set to the date
 * string, and the view's width comes from getItemWidth through the project's setLayoutWidth
 * adapter. setItem and invalidateAll mark bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears them under the lock and applies both values when bit 0x1 or 0x2
 * is set.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.model.DateTime;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class SectionPickUpDayHeaderBindingImpl extends SectionPickUpDayHeaderBinding  {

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
    private final ConstraintLayout mboundView0;

    public SectionPickUpDayHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: the root ConstraintLayout at 0 and the date text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SectionPickUpDayHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        // The root has no public field, so it is kept privately and only its lookup tag is
        // cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDateTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The refresh bit alone replaces the all-ones start value, so the first pass binds
                // every value.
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
        // Id 3 routes to setItem. Any other id reports false so the caller can try elsewhere.
        if (3 == variableId) {
            setItem((DateTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DateTime Item) {
        this.mItem = Item;
        // The flag is raised before the rebind request so the scheduled pass picks up the new
        // item.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count passed to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a concurrent setItem set a new bit and schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DateTime item = mItem;
        int itemItemWidth = 0;
        String itemDate = null;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null item the width passed on is 0 and the text is null.
                if (item != null) {
                    // read item.getDate()
                    itemDate = item.getDate();
                    // read item.getItemWidth()
                    itemItemWidth = item.getItemWidth();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Width and text are both reapplied on every dirty pass, even if only one changed.
            BindingAdaptersKt.setLayoutWidth(this.txtDateTime, itemItemWidth);
            TextViewBindingAdapter.setText(this.txtDateTime, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
