/*
 * Turns an OrderReceiptContent item into a guide section: headline and body texts, a video cover
 * image and the visibility of a container. setItem stores the item and sets bit 0x1 of
 * mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and, if either bit is set, recomputes every value from the item and pushes it to the
 * views. The pickUpInfoHtml and imgPlayYoutube views are exposed to callers but receive no values
 * here.
 */
package dk.telvetro.bilkatogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;

public class SectionReceiptContentBindingImpl extends SectionReceiptContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are located by id: pickUpInfoHtml goes to slot 5 and
        // imgPlayYoutube to slot 6 of the seven-slot array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pickUpInfoHtml, 5);
        sViewsWithIds.put(R.id.imgPlayYoutube, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public SectionReceiptContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SectionReceiptContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold views found through their binding tags; slots 1, 2 and 3 stay private
        // because only this class writes to them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.imgYoutube.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.parentSectionReceiptContent.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones; invalidateAll resets it to 0x2 so
        // the first pass binds everything.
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
        // Id 3 is the only variable routed to setItem; other ids report false.
        if (3 == variableId) {
            setItem((dk.telvetro.bilkatogo.model.OrderReceiptContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable dk.telvetro.bilkatogo.model.OrderReceiptContent Item) {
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
            // Taking and clearing the flags in one locked step keeps a concurrent setItem from
            // being lost: its bit lands after the clear and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemYoutubeLinkIsEmpty = false;
        dk.telvetro.bilkatogo.model.OrderReceiptContent item = mItem;
        java.lang.String itemYoutubeLink = null;
        java.lang.String itemYoutubeLinkToLoadCoverImage = null;
        boolean itemIsImageGoneNot = false;
        int isImageGoneMboundView1AndroidVisibilityViewGONE = 0;
        java.lang.String itemGuideHeadline = null;
        java.lang.String itemGuideBody = null;
        boolean itemYoutubeLinkIsImageGone = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the headline, body and link all stay null, so both texts are set
                // to null and the container is hidden.
                if (item != null) {
                    // read item.getGuideHeadline()
                    itemGuideHeadline = item.getGuideHeadline();
                    // read item.getGuideBody()
                    itemGuideBody = item.getGuideBody();
                    // read item.getYoutubeLink()
                    itemYoutubeLink = item.getYoutubeLink();
                }


                // read item.getYoutubeLink() == null
                itemYoutubeLinkIsImageGone = (itemYoutubeLink) == (null);
            // These branch bits are written only to the local copy of the flags, after mDirtyFlags
            // has already been cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemYoutubeLinkIsImageGone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.getYoutubeLink() == null ? "" : dk.telvetro.bilkatogo.util.UtilsKt.getYoutubeLink(item.getYoutubeLink())
                itemYoutubeLinkToLoadCoverImage = ((itemYoutubeLinkIsImageGone) ? ("") : (dk.telvetro.bilkatogo.util.UtilsKt.getYoutubeLink(itemYoutubeLink)));


                // read item.getYoutubeLink() != null ? item.getYoutubeLink().isEmpty() : true
                itemYoutubeLinkIsEmpty = ((itemYoutubeLink) != (null)) ? (itemYoutubeLink.isEmpty()) : (true);
            if((dirtyFlags & 0x3L) != 0) {
                if((itemYoutubeLink) != (null)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !(item.getYoutubeLink() != null ? item.getYoutubeLink().isEmpty() : true)
                itemIsImageGoneNot = !itemYoutubeLinkIsEmpty;
            // The container is visible only when the link is non-null and non-empty; a null link
            // and an empty link both map to GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsImageGoneNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read itemIsImageGoneNot ? View.VISIBLE : View.GONE
                isImageGoneMboundView1AndroidVisibilityViewGONE = (itemIsImageGoneNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Worked cases: a null link gives cover "" and GONE; an empty link gives the cover from
        // UtilsKt.getYoutubeLink("") and GONE; a non-empty link gives the cover from
        // getYoutubeLink(link) and VISIBLE. Only mboundView1 is hidden, while imgYoutube receives
        // the cover value in every case.
        if ((dirtyFlags & 0x3L) != 0) {
            dk.telvetro.bilkatogo.util.BindingAdaptersKt.youtubeImage(this.imgYoutube, itemYoutubeLinkToLoadCoverImage);
            this.mboundView1.setVisibility(isImageGoneMboundView1AndroidVisibilityViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemGuideHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGuideBody);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.youtubeLink == null
        flag 3 (0x8L): item.youtubeLink == null
        flag 4 (0x10L): !(item.youtubeLink != null ? item.youtubeLink.empty : true)
        flag 5 (0x20L): !(item.youtubeLink != null ? item.youtubeLink.empty : true)
        flag 6 (0x40L): item.youtubeLink != null
        flag 7 (0x80L): item.youtubeLink != null
    flag mapping end*/
}
