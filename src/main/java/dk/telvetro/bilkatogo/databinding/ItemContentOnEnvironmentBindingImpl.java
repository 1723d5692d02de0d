/*
 * Binds a ContentOnEnvironmentItem to one list-item layout. setItem stores the item, raises a
 * dirty bit and asks for a rebind. executeBindings later reads the item's title, subtitle, image,
 * overlay type and text-container flag and pushes them into the views. The long mDirtyFlags is the
 * state shared by the setters, invalidateAll, hasPendingBindings and executeBindings, and each
 * access to it is synchronized on this. Bits 0x1 and 0x4 start a full rebind; higher bits record
 * which branch each derived value took, so the title and image getters run only for a non-null
 * item.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.ContentOnEnvironmentItem;
import dk.telvetro.bilkatogo.model.OverlayType;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.UtilsKt;

/**
 * Concrete binding whose fields are the views resolved from the inflated layout and whose work is
 * done in executeBindings.
 */
public class ItemContentOnEnvironmentBindingImpl extends ItemContentOnEnvironmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of imgLayout and guideline to slots 6 and 7 of the eight-slot array that
        // mapBindings fills; these two views carry no binding expression, and slots 0 to 5 are
        // found by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLayout, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemContentOnEnvironmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all eight views in one pass over root before the private constructor hands
        // them, by slot index, to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContentOnEnvironmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[2]
            );
        // Clears the tag of each bound view once mapBindings has located it.
        this.contentOnEnvironment.setTag(null);
        this.contentSubtitle.setTag(null);
        this.contentTitle.setTag(null);
        this.imgEnvironment.setTag(null);
        this.imgOverlay.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept here because the superclass has no field for
        // it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. This also replaces
        // the all-ones initial mDirtyFlags value, which field initialization assigns just before
        // this body runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x4 rather than OR-ing it in; the bit falls inside the 0x5 mask that
                // executeBindings tests, so every view is rewritten on the next pass even if the
                // item is unchanged.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment a setter or invalidateAll sets a bit until executeBindings takes
        // its snapshot and clears the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 3 goes to setItem and 6 to setOverlayType. Any other id
     * returns false so the caller knows this layout has no such variable, and a value of the wrong
     * type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((ContentOnEnvironmentItem) variable);
        }
        else if (6 == variableId) {
            setOverlayType((OverlayType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, then marks bit 0x1 under the lock, reports property 3 as changed to
     * registered callbacks and schedules a rebind. A null item is accepted and blanks the text and
     * image in executeBindings.
     */
    public void setItem(@Nullable ContentOnEnvironmentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setOverlayType(@Nullable OverlayType OverlayType) {
        this.mOverlayType = OverlayType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the superclass
        // is 0, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits inside one lock, so a setItem arriving mid-binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemImg = null;
        String itemGetOverlayType = null;
        String itemSubTitle = null;
        String stringNone = null;
        boolean itemIsTextContainerVisible = false;
        boolean itemNull = false;
        boolean overlayTypeNone = false;
        boolean subTitleEmpty = false;
        int itemIsTextContainerVisibleInt0Int8 = 0;
        int subTitleEmptyInt8Int0 = 0;
        int overlayTypeNoneInt8Int0 = 0;
        String overlayTypeNoneNullOverlayType = null;
        String itemNullSubTitle = null;
        String itemNullTitle = null;
        String itemNullImg = null;
        ContentOnEnvironmentItem item = mItem;

        // Bit 0x1 (setItem) or 0x4 (invalidateAll) means the item may have changed, so every
        // derived value is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
                // read OverlayType.None.getValue()
                stringNone = OverlayType.None.getValue();
                // read (item == null)
                itemNull = (item == null);
            if((dirtyFlags & 0x5L) != 0) {
                // A null item records bits 0x10, 0x400 and 0x10000; otherwise 0x8, 0x200 and
                // 0x8000 are recorded, and 0x200 and 0x8 are the bits that later let
                // item.getTitle() and item.getImg() run.
                if(itemNull) {
                        dirtyFlags |= 0x10410L;
                }
                else {
                        dirtyFlags |= 0x8208L;
                }
            }
                // With a null item these locals keep their defaults: overlay type and subtitle
                // null, text container not visible.
                if (item != null) {
                    // read item.overlayType
                    itemGetOverlayType = item.getOverlayType();
                    // read item.isTextContainerVisible()
                    itemIsTextContainerVisible = item.isTextContainerVisible();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                }
            // isTextContainerVisible maps to 0 (View.VISIBLE) when true and 8 (View.GONE) when
            // false, so a null item hides the text container.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemIsTextContainerVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read (item.overlayType == OverlayType.None.getValue()), compared by value
                overlayTypeNone = (itemGetOverlayType == stringNone) || (itemGetOverlayType != null && itemGetOverlayType.equals(stringNone));
                // read (item.isTextContainerVisible()) ? (0) : (8)
                itemIsTextContainerVisibleInt0Int8 = (itemIsTextContainerVisible) ? (0) : (8);
                // read UtilsKt.isStringNullOrEmpty(item.subTitle)
                subTitleEmpty = UtilsKt.isStringNullOrEmpty(itemSubTitle);
            // overlayTypeNone, computed just above by equals against OverlayType.None.getValue(),
            // decides the overlay. On a match imgOverlay gets 8 (View.GONE) and setOverlayImage
            // receives null; otherwise it gets 0 and the item's type string. With a null item the
            // type is null, so it matches only if that None value is null as well.
            if((dirtyFlags & 0x5L) != 0) {
                if(overlayTypeNone) {
                        dirtyFlags |= 0x1040L;
                }
                else {
                        dirtyFlags |= 0x820L;
                }
            }
            // A subtitle that UtilsKt.isStringNullOrEmpty reports as empty gives contentSubtitle
            // visibility 8, hiding it; any other subtitle gives 0.
            if((dirtyFlags & 0x5L) != 0) {
                if(subTitleEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (overlayType == stringNone) ? (8) : (0)
                overlayTypeNoneInt8Int0 = (overlayTypeNone) ? (8) : (0);
                // read (UtilsKt.isStringNullOrEmpty(item.subTitle)) ? (8) : (0)
                subTitleEmptyInt8Int0 = (subTitleEmpty) ? (8) : (0);
        }
        // Reached only when bit 0x200 was set above, which happens for a non-null item during a
        // 0x5 pass; otherwise itemTitle stays null and is replaced by "" below.
        if ((dirtyFlags & 0x200L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // A null item gives the subtitle text ""; otherwise the raw subtitle, which may itself be
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (overlayType == stringNone) ? (null) : (item.overlayType)
                overlayTypeNoneNullOverlayType = (overlayTypeNone) ? (null) : (itemGetOverlayType);
                // read (item == null) ? ("") : (item.subTitle)
                itemNullSubTitle = (itemNull) ? ("") : (itemSubTitle);
        }
        // Bit 0x8 is set only for a non-null item, so the image getter is never called on null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (item != null) {
                    // read item.img
                    itemImg = item.getImg();
                }
        }
        // Title and image fall back to "" for a null item, so with no item both text views and
        // imgEnvironment receive an empty string rather than keeping earlier data.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (item == null) ? ("") : (item.title)
                itemNullTitle = (itemNull) ? ("") : (itemTitle);
                // read (item == null) ? ("") : (item.img)
                itemNullImg = (itemNull) ? ("") : (itemImg);
        }

        // All view writes happen together in this block; a pass where neither bit 0x1 nor 0x4 is
        // set leaves every view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentOnEnvironment.setVisibility(itemIsTextContainerVisibleInt0Int8);
            TextViewBindingAdapter.setText(this.contentSubtitle, itemNullSubTitle);
            this.contentSubtitle.setVisibility(subTitleEmptyInt8Int0);
            TextViewBindingAdapter.setText(this.contentTitle, itemNullTitle);
            BindingAdaptersKt.setImageWithGlide(this.imgEnvironment, itemNullImg, false);
            BindingAdaptersKt.setOverlayImage(this.imgOverlay, overlayTypeNoneNullOverlayType);
            this.imgOverlay.setVisibility(overlayTypeNoneInt8Int0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
