/*
 * Binds a OneLineDefaultItem onto a one-line row made of a start image, a title, a subtitle, an
 * end image button and the enclosing RelativeLayout. setItem or setVariable sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and either one requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the item's properties, derives visibilities and
 * the subtitle text, and writes everything to the views through BindingAdaptersKt and
 * TextViewBindingAdapter. The item reference and the dirty-bit word are the state shared between
 * the setter and the binding pass.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemDefaultOneLineBindingImpl extends ItemDefaultOneLineBinding {

    /**
     * There are no included layouts and no views located by id alone, so mapBindings finds all
     * five views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDefaultOneLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree, and the private constructor
        // casts each slot to its view type, with slot 0 being the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDefaultOneLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing each tag removes the markers that mapBindings used to locate these views.
        this.btnEnd.setTag(null);
        this.imgStart.setTag(null);
        this.parentItemDefaultOneLine.setTag(null);
        this.txtSubTitle.setTag(null);
        this.txtTitle.setTag(null);
        // setRootTag links this binding to the root view so that the binding can later be found
        // from that view.
        setRootTag(root);
        // Schedules the first full bind, and hasPendingBindings reports true until executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value with
                // bit 0x2. That is enough because executeBindings treats 0x1 and 0x2 alike through
                // its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the item variable. Any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OneLineDefaultItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OneLineDefaultItem Item) {
        // The reference is stored outside the lock and only the dirty bit is guarded, so
        // executeBindings binds whichever item is current when it runs.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the @Bindable item property are notified before the rebind is requested.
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
        // Reading and zeroing the flags in one locked step means a setItem that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubTitle = null;
        dk.telvetro.bilkatogo.model.OneLineDefaultItem item = mItem;
        java.lang.String itemImageEnd = null;
        int itemImageEndTint = 0;
        java.lang.String itemExtras = null;
        java.lang.String itemTitle = null;
        boolean typeInTestStringItemTypePersonelCard = false;
        int itemImageTint = 0;
        int itemTextColorGetColor = 0;
        java.lang.String itemImage = null;
        boolean itemCenterHorizontally = false;
        int itemImageVisibility = 0;
        int itemTextColor = 0;
        boolean itemSelected = false;
        float itemMarginBottom = 0f;
        int itemImageEndVisibility = 0;
        int itemSubTitleVisibility = 0;
        java.lang.String itemType = null;

        // The 0x3 mask covers both a new item and invalidateAll, so either one leads to a full
        // read of the item and a full write of all views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every local keeps its default: null strings, 0 for colours and
                // tints, false flags and a 0f margin.
                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.title
                    itemTitle = item.getText();
                    // read item.imageTint
                    itemImageTint = item.getImageTint();
                    // read item.imageEnd
                    itemImageEnd = item.getRightDrawableIdentifier();
                    // read item.imageEndTint
                    itemImageEndTint = item.getImageEndTint();
                    // read item.marginBottom
                    itemMarginBottom = item.getMarginBottom();
                    // read item.selected
                    itemSelected = item.getSelected();
                    // read item.centerHorizontally
                    itemCenterHorizontally = item.getCenterHorizontally();
                    // read item.image
                    itemImage = item.getLeftDrawableIdentifier();
                    // read item.type
                    itemType = item.getItemType();
                }


                // read context.getColor(item.textColor)
                itemTextColorGetColor = getRoot().getContext().getColor(itemTextColor);
                // read item.type == "personelCardItem"
                typeInTestStringItemTypePersonelCard = (itemType) == ("personelCardItem");
            // These local bits record which side of the type test was taken. Only bit 0x80 is
            // consulted later, to decide whether extras must be read.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInTestStringItemTypePersonelCard) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read item.imageEnd.empty
                boolean itemImageEndEmpty = (itemImageEnd) != (null) ? itemImageEnd.isEmpty() : false;
            // A null end image gives itemImageEndEmpty false, so the end button is shown. Only an
            // empty string hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageEndEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.image.empty
                boolean itemImageEmpty = (itemImage) != (null) ? itemImage.isEmpty() : false;
            // The start image follows the same rule: null leaves it VISIBLE and an empty string
            // makes it GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemImageEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.type == "personelCardItem" ? View.VISIBLE : View.GONE
                itemSubTitleVisibility = typeInTestStringItemTypePersonelCard ? android.view.View.VISIBLE : android.view.View.GONE;
                // read item.imageEnd.empty ? View.GONE : View.VISIBLE
                itemImageEndVisibility = itemImageEndEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read item.image.empty ? View.GONE : View.VISIBLE
                itemImageVisibility = itemImageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // extras is read only when the type test held, so other row types never call getExtras.
        // The String cast throws ClassCastException if extras holds another type.
        if ((dirtyFlags & 0x80L) != 0) {

                if (item != null) {
                    // read item.extras
                    itemExtras = (java.lang.String) item.getExtras();
                }
        }

        // Example: when the type test holds and extras is "Staff", the subtitle shows "Staff" and
        // is VISIBLE. Otherwise it gets "" and GONE, so a previous item's subtitle text is
        // overwritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.type == "personelCardItem" ? item.extras : ""
                itemSubTitle = typeInTestStringItemTypePersonelCard ? itemExtras : "";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // On each image view, the string identifier is passed to setImageResource before the
            // int tint value, and the end button's selected state is applied after both.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEnd);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.btnEnd, itemImageEndTint);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setIsSelected(this.btnEnd, itemSelected);
            this.btnEnd.setVisibility(itemImageEndVisibility);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImage);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setImageResource(this.imgStart, itemImageTint);
            this.imgStart.setVisibility(itemImageVisibility);
            // The margin comes from item.marginBottom and is 0f when the item is null.
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setLayoutMarginBottom(this.parentItemDefaultOneLine, itemMarginBottom);
            this.txtSubTitle.setVisibility(itemSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubTitle, itemSubTitle);
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.setCenterHorizontally(this.txtTitle, itemCenterHorizontally);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, itemTitle);
            // The colour was resolved from the item's resource id through the root view's context
            // during the read phase above.
            this.txtTitle.setTextColor(itemTextColorGetColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.imageEnd.empty ? View.GONE : View.VISIBLE (false)
        flag 3 (0x8L): item.imageEnd.empty ? View.GONE : View.VISIBLE (true)
        flag 4 (0x10L): item.image.empty ? View.GONE : View.VISIBLE (false)
        flag 5 (0x20L): item.image.empty ? View.GONE : View.VISIBLE (true)
        flag 6 (0x40L): item.type == "personelCardItem" ? item.extras : "" (false)
        flag 7 (0x80L): item.type == "personelCardItem" ? item.extras : "" (true)
        flag 8 (0x100L): item.type == "personelCardItem" ? View.VISIBLE : View.GONE (false)
        flag 9 (0x200L): item.type == "personelCardItem" ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
