/*
 * Turns one HomeDeliveryOption into the state of a delivery row. The selected flag goes to both
 * image buttons, and imageEndVisible shows or hides the end button. The title is set as is, and
 * the comment is formatted into the quotes string and hidden when empty. setItem and invalidateAll
 * only set dirty bits and request a rebind. executeBindings later reads every getter in one pass
 * and writes all the views together.
 */
package dk.telvetro.bilkatogo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.HomeDeliveryOption;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

public class ItemHdDeliveryOptionBindingImpl extends ItemHdDeliveryOptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHdDeliveryOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, start button 1, title 2, subtitle 3, end button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHdDeliveryOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the abstract constructor's parameter order, not in slot order,
        // so the end button comes from slot 4 and the start button from slot 1.
        super(bindingComponent, root, 0
              , (ImageButton) bindings[4]
              , (ImageButton) bindings[1]
              , (AppCompatTextView) bindings[3]
              , (AppCompatTextView) bindings[2]
        );
        this.btnEnd.setTag(null);
        this.imgStart.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);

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
            setItem((HomeDeliveryOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeDeliveryOption Item) {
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
            mDirtyFlags = 0;
        }
        // These defaults stand when the item is null: selected false, end button hidden, and
        // comment and title null.
        java.lang.String itemCommentQuotes = null;
        int itemImageEndVisible = 0;
        dk.telvetro.bilkatogo.model.HomeDeliveryOption item = mItem;
        int itemCommentEmpty = 0;
        java.lang.String itemTitle = null;
        boolean itemSelected = false;
        java.lang.String itemComment = null;
        boolean itemImageEndVisibleBoolean = false;
        boolean itemCommentEmptyBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips every getter. The row then shows unselected, with the end
                // button gone, no title and a hidden subtitle.
                if (item != null) {
                    // read item.imageEndVisible
                    itemImageEndVisibleBoolean = item.getImageEndVisible();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            // Records in the local copy which visibility branch the end button takes: 0x20 for
            // shown and 0x10 for gone.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemImageEndVisibleBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

                // read item.imageEndVisible ? View.VISIBLE : View.GONE
                itemImageEndVisible = ((itemImageEndVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @string/quotes
                itemCommentQuotes = this.txtSubTitle.getResources().getString(R.string.quotes, itemComment);

                // read TextUtils.isEmpty(item.comment)
                itemCommentEmptyBoolean = TextUtils.isEmpty(itemComment);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemCommentEmptyBoolean) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(item.comment) ? View.GONE : View.VISIBLE
                itemCommentEmpty = ((itemCommentEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Both buttons get the same selected flag, so the start and end icons match after each
        // pass. The subtitle's visibility and its quoted text are written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setIsSelected(this.btnEnd, itemSelected);
            this.btnEnd.setVisibility(itemImageEndVisible);
            BindingAdaptersKt.setIsSelected(this.imgStart, itemSelected);
            this.txtSubTitle.setVisibility(itemCommentEmpty);
            TextViewBindingAdapter.setText(this.txtSubTitle, itemCommentQuotes);
            TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
}
