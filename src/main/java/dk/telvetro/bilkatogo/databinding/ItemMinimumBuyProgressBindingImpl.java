/*
 * Shows a MinimumBuyProgressItem as HTML text and a progress bar value. The info image is mapped
 * by id but has no value written to it here. setItem marks the item bit and requests a rebind.
 * executeBindings reads text and progress together and writes both views in the same pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.MinimumBuyProgressItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemMinimumBuyProgressBindingImpl extends ItemMinimumBuyProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgInfo, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemMinimumBuyProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 HTML text, 2 progress bar, 3 info image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMinimumBuyProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (AppCompatTextView) bindings[1]
              , (ImageView) bindings[3]
              , (ProgressBar) bindings[2]
        );
        this.htmlText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The info image's tag is not cleared because it was found by its id, not by a binding
        // tag.
        this.pgr.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the "item" binding variable id
        if (3 == variableId) {
            // Id 3 is the only variable accepted. A value of another type fails the cast.
            setItem((MinimumBuyProgressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MinimumBuyProgressItem Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a concurrent setItem schedules a
            // fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String item_text = null;
        // With a null item the text stays null and the progress stays 0.
        int item_progress = 0;
        dk.telvetro.bilkatogo.model.MinimumBuyProgressItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.text
                    item_text = item.getText();
                    // read item.progress
                    item_progress = item.getProgress();
                }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setHtmlText(this.htmlText, item_text);
            // The value is passed as is, and ProgressBar clamps it to its range. For example, 150
            // against a max of 100 shows a full bar and -5 shows an empty one.
            this.pgr.setProgress(item_progress);
        }
    }
}
