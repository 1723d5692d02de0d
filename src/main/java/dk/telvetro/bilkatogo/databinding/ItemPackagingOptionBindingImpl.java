/*
 * Binds one PackagingOption to a packaging row: name, description, price and product image, a
 * radio-style select icon and its tint, highlight backgrounds when the option is checked, and an
 * unavailable overlay when it is disabled. The constructor gets the views from the inflated root
 * and passes them to the base class, then invalidates so the first frame is bound. setItem and
 * setVariable store the item and set a dirty bit. executeBindings later takes and clears the bits
 * under the lock, reads every item field once and pushes the values to the views. Bit 0x1 marks an
 * item change and bit 0x2 a full invalidate, and either one runs the whole update.
 */
package dk.telvetro.bilkatogo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.BackendProduct;
import dk.telvetro.bilkatogo.model.PackagingOption;
import dk.telvetro.bilkatogo.util.BindingAdaptersKt;
import dk.telvetro.bilkatogo.util.ImageUtilsKt;

import java.util.Map;

public class ItemPackagingOptionBindingImpl extends ItemPackagingOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with a plain id and no binding tag get fixed slots 9–12 in the bindings array. The
        // other slots, 0–8, are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.parentItemPackaging, 9);
        sViewsWithIds.put(R.id.llNameAndDesc, 10);
        sViewsWithIds.put(R.id.separatorItem, 11);
        sViewsWithIds.put(R.id.txtUnavailable, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView8;

    /**
     * The array holds 13 slots because 12 is the highest index used, whether from the tags or from
     * sViewsWithIds.
     */
    public ItemPackagingOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPackagingOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must line up with the base constructor's parameter order. Slot 0 is the
        // root CardView, and slots 9–12 are the id-only views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags that mapBindings read, so these views' tags are free once mapping is
        // done.
        this.btnSelectOption.setTag(null);
        this.containerPackagingBottom.setTag(null);
        this.containerUnavailable.setTag(null);
        this.imgPackaging.setTag(null);
        // mboundView8 is a LinearLayout that the base class does not expose. Only this class keeps
        // it, so it can get the stroke background when the option is checked.
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.packagingItemView.setTag(null);
        this.packagingPrice.setTag(null);
        this.txtPackagingDesc.setTag(null);
        this.txtPackagingName.setTag(null);
        // Stores this binding on the root view, so that a later lookup from the view can find it.
        setRootTag(root);
        // Binding runs even if setItem is never called. With a null item the row shows defaults:
        // no text, a price of 0, an unchecked black icon and no overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because executeBindings tests the mask 0x3 and treats both bits the same.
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
        if (3 == variableId) {
            // Id 3 is the item variable. Passing an object that is not a PackagingOption throws
            // ClassCastException at this cast.
            setItem((dk.telvetro.bilkatogo.model.PackagingOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.PackagingOption Item) {
        // The field is written before the dirty bit and the rebind request, so the pass that runs
        // reads the new item.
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
        // The flags are taken and cleared in one locked step. A setItem that arrives while the
        // views are being bound sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean packagingDisabled = false;
        boolean packagingChecked = false;
        PackagingOption item = mItem;
        String packagingDescription = null;
        Drawable androidxAppcompatResourcesGetDrawableBtnSelectOptionContextPackagingCheckedDrawableBaselineRadioButtonChecked24DrawableBaselineRadioButtonUnchecked24 = null;
        String packagingProductImageGUIDsGetString = null;
        String packagingName = null;
        Drawable packagingCheckedAndroidxAppcompatResourcesGetDrawableContainerPackagingBottomContextPackagingCheckedDrawableBackgroundTransparentBlueDrawableNull = null;
        int colorFromResourceBtnSelectOptionPackagingCheckedColorColorPrimaryBlueBtnSelectOptionColorColorPrimaryBlack = 0;
        BackendProduct packagingProduct = null;
        Map<String, String> packagingProductImageGUIDs = null;
        long packagingProductPrice = 0;
        String imageUrlFromGuidPackagingProductImageGUIDsGetString = null;
        Drawable packagingCheckedAndroidxAppcompatResourcesGetDrawableMboxContainerContextPackagingCheckedDrawableBackgroundStrokeBlueDrawableNull = null;
        int packagingDisabledViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the item is null, every local keeps its default: null texts, checked and
                // disabled false, a null product and a price of 0.
                if (item != null) {
                    // read item.description
                    packagingDescription = item.getDescription();
                    // read item.product
                    packagingProduct = item.getProduct();
                    // read item.name
                    packagingName = item.getName();
                    // read item.checked
                    packagingChecked = item.getChecked();
                    // read item.disabled
                    packagingDisabled = item.getDisabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagingChecked) {
                        dirtyFlags |= 0x8a8L;
                }
                else {
                        dirtyFlags |= 0x454L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(packagingDisabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // A null product leaves the GUID map null and the price at 0. The image lookup
                // below then works with a null GUID.
                if (packagingProduct != null) {
                    // read item.product.imageGUIDs
                    packagingProductImageGUIDs = packagingProduct.getImageGUIDs();
                    // read item.product.price
                    packagingProductPrice = packagingProduct.getPrice();
                }

            // read item.checked ? @drawable/background_stroke_blue : null
            packagingCheckedAndroidxAppcompatResourcesGetDrawableMboxContainerContextPackagingCheckedDrawableBackgroundStrokeBlueDrawableNull = ((packagingChecked) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.background_stroke_blue)) : (null));
            // read item.checked ? @drawable/background_transparent_blue : null
            packagingCheckedAndroidxAppcompatResourcesGetDrawableContainerPackagingBottomContextPackagingCheckedDrawableBackgroundTransparentBlueDrawableNull = ((packagingChecked) ? (AppCompatResources.getDrawable(containerPackagingBottom.getContext(), R.drawable.background_transparent_blue)) : (null));
            // read item.checked ? @color/colorPrimaryBlue : @color/colorPrimaryBlack
            colorFromResourceBtnSelectOptionPackagingCheckedColorColorPrimaryBlueBtnSelectOptionColorColorPrimaryBlack = ((packagingChecked) ? (getColorFromResource(btnSelectOption, R.color.colorPrimaryBlue)) : (getColorFromResource(btnSelectOption, R.color.colorPrimaryBlack)));
            // read item.checked ? @drawable/baseline_radio_button_checked_24 : @drawable/baseline_radio_button_unchecked_24
            androidxAppcompatResourcesGetDrawableBtnSelectOptionContextPackagingCheckedDrawableBaselineRadioButtonChecked24DrawableBaselineRadioButtonUnchecked24 = AppCompatResources.getDrawable(btnSelectOption.getContext(), ((packagingChecked) ? (R.drawable.baseline_radio_button_checked_24) : (R.drawable.baseline_radio_button_unchecked_24)));
            // read item.disabled ? View.VISIBLE : View.INVISIBLE
            if (!packagingDisabled) {
                // The default 0 equals View.VISIBLE. For example, disabled=true leaves 0 and the
                // overlay shows, while disabled=false sets INVISIBLE, which hides the overlay but
                // keeps its layout space.
                packagingDisabledViewVISIBLEViewINVISIBLE = View.INVISIBLE;
            }

            // Only the image under key "1" is used. A missing key and a null map both give a null
            // GUID.
            if (packagingProductImageGUIDs != null) {
                // read item.product.imageGUIDs.get("1")
                packagingProductImageGUIDsGetString = packagingProductImageGUIDs.get("1");
            }

            // read ImageUtils.getImageUrlFromGuid(item.product.imageGUIDs.get("1"))
            imageUrlFromGuidPackagingProductImageGUIDsGetString = ImageUtilsKt.getImageUrlFromGuid(packagingProductImageGUIDsGetString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All views are set together whenever either dirty bit is present, so any change to
            // the item refreshes the whole row.
            ImageViewBindingAdapter.setImageDrawable(this.btnSelectOption, androidxAppcompatResourcesGetDrawableBtnSelectOptionContextPackagingCheckedDrawableBaselineRadioButtonChecked24DrawableBaselineRadioButtonUnchecked24);
            ViewBindingAdapter.setBackground(this.containerPackagingBottom, packagingCheckedAndroidxAppcompatResourcesGetDrawableContainerPackagingBottomContextPackagingCheckedDrawableBackgroundTransparentBlueDrawableNull);
            this.containerUnavailable.setVisibility(packagingDisabledViewVISIBLEViewINVISIBLE);
            // The disabled flag is passed along with the URL, so the image adapter can change how
            // it loads or shows the image for unavailable options.
            BindingAdaptersKt.setImageWithGlide(this.imgPackaging, imageUrlFromGuidPackagingProductImageGUIDsGetString, packagingDisabled);
            ViewBindingAdapter.setBackground(this.mboundView8, packagingCheckedAndroidxAppcompatResourcesGetDrawableMboxContainerContextPackagingCheckedDrawableBackgroundStrokeBlueDrawableNull);
            BindingAdaptersKt.setPriceText(this.packagingPrice, packagingProductPrice);
            TextViewBindingAdapter.setText(this.txtPackagingDesc, packagingDescription);
            TextViewBindingAdapter.setText(this.txtPackagingName, packagingName);
            // setImageTintList exists only from API 21. On older devices the icon keeps its own
            // colors and ignores the blue or black choice.
            if (getBuildSdkInt() >= 21) {
                this.btnSelectOption.setImageTintList(Converters.convertColorToColorStateList(colorFromResourceBtnSelectOptionPackagingCheckedColorColorPrimaryBlueBtnSelectOptionColorColorPrimaryBlack));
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
