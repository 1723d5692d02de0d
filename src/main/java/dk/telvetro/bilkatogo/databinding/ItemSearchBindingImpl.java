/*
 * Turns a SearchItem into the search row's views through a dirty-flag cycle. setItem or
 * invalidateAll mark bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and pushes the title, icon names, tints and visibilities into the views. Bit
 * 0x1 marks a new item and bit 0x2 a full invalidation, and both lead to the same complete rebind
 * because executeBindings tests them together. The flag field is read and written under the
 * object's lock, while the views are touched only in executeBindings.
 */
package dk.telvetro.bilkatogo.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.model.SearchItem;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;

/**
 * Binds a SearchItem into a search row: the title and the two icons, each loaded by drawable name,
 * tinted with the item's colour and hidden when the item names no icon.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so all four views are
        // located through the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views from the inflated tree. The casts below read
        // index 0 as the root RelativeLayout, 1 as the start icon, 2 as the title and 3 as the end
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read, now that each view is held in a field.
        this.btnEnd.setTag(null);
        this.imgStart.setTag(null);
        this.parentItemSearch.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind fills the views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. 0x2 alone is enough,
                // since executeBindings treats 0x2 and 0x1 the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; it is the same id this binding passes to
        // notifyPropertyChanged. Any other id returns false without changing anything, and a value
        // that is not a SearchItem fails the cast with ClassCastException.
        if (3 == variableId) {
            setItem((SearchItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchItem Item) {
        // The field is written before the flag is raised, so the rebind that the flag triggers
        // reads this item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners of the bindable item property see the change. The views wait for the
        // requested rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so a field change never
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setItem that arrives while
            // the views are being written therefore sets fresh bits and is bound in the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String itemTitle = null;
        SearchItem item = mItem;
        String itemImage = "";
        String itemImageEnd = "";
        Integer itemImageTint = null;
        Integer itemImageEndTint = null;
        int itemImageVisibility = 0;
        int itemImageEndVisibility = 0;

        // Mask 0x3 covers both flags. After setItem the flags are 0x1 and after invalidateAll they
        // are 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so every rebind recomputes all
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both icon names empty, so no drawable is loaded or tinted.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.imageEnd
                    itemImageEnd = item.getImageEnd();
                    // read item.imageTint
                    itemImageTint = item.getImageTint();
                    // read item.imageEndTint
                    itemImageEndTint = item.getImageEndTint();
                }
                // read item.image.empty ? View.GONE : View.VISIBLE
                itemImageVisibility = TextUtils.isEmpty(itemImage) ? View.GONE : View.VISIBLE;
                // read item.imageEnd.empty ? View.GONE : View.VISIBLE
                itemImageEndVisibility = TextUtils.isEmpty(itemImageEnd) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For each icon the drawable is set by name, then the Integer tint overload is
            // applied, then the visibility. TextUtils.isEmpty treats null and "" alike, so an item
            // with a non-empty image and an empty imageEnd shows the start icon and hides the end
            // button.
            BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEnd);
            BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEndTint);
            this.btnEnd.setVisibility(itemImageEndVisibility);
            BindingAdaptersKt.setImageResource(this.imgStart, itemImage);
            BindingAdaptersKt.setImageResource(this.imgStart, itemImageTint);
            this.imgStart.setVisibility(itemImageVisibility);
            // The title is written on every pass, so a null item passes null here too.
            TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
