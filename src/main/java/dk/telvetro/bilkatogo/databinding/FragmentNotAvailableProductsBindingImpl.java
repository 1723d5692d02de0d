/*
 * Implements the not-available-products binding. On each pass it reads a layout manager, an
 * adapter and an age-restriction flag from the view model. It then sets the recycler view's
 * adapter and layout manager, shows or hides the age verification button, and styles the
 * delete-all button. Only two dirty bits are used: 0x1 for a new view model and 0x2 for a full
 * invalidation. No observable fields are tracked, so a later change inside the view model appears
 * only after setViewModel or invalidateAll sets a bit again.
 */
package dk.telvetro.bilkatogo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.model.Product;
import dk.telvetro.bilkatogo.ui.adapter.GenericBindingAdapter;
import dk.telvetro.bilkatogo.ui.viewmodel.NotAvailableProductsViewModel;

public class FragmentNotAvailableProductsBindingImpl extends FragmentNotAvailableProductsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Views without expressions take slots 4 to 9. Slots 0 to 3 are the
        // views with bindings, which are found by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNotAvailableProductsHeader, 4);
        sViewsWithIds.put(R.id.dragIcon, 5);
        sViewsWithIds.put(R.id.txtNotAvailableProductsTitle, 6);
        sViewsWithIds.put(R.id.txtNotAvailableProductsText, 7);
        sViewsWithIds.put(R.id.llNotAvailableProductsFooter, 8);
        sViewsWithIds.put(R.id.btnUndo, 9);
    }

    public FragmentNotAvailableProductsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover every view the constructor casts, indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotAvailableProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[9]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        // Clears the binding tags on the four views found by tag: the two buttons, the root
        // layout, and the recycler view.
        this.btnAgeVerification.setTag(null);
        this.btnDeleteAll.setTag(null);
        this.layoutNotAvailableProducts.setTag(null);
        this.rcvNotAvailableProducts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 falls inside the 0x3 mask, so the next pass reads the view model
                // and applies every value.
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
        // 8 is the same generated viewModel id as in the other bindings. Other ids return false.
        if (8 == variableId) {
            setViewModel((NotAvailableProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NotAvailableProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone is enough to make executeBindings reread every getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotAvailableProductsViewModel viewModel = mViewModel;
        boolean viewModelHasAgeRestrictionProducts = false;
        StaggeredGridLayoutManager viewModelGetLayoutManager = null;
        GenericBindingAdapter<Product> viewModelGetAdapter = null;
        int viewModelHasAgeRestrictionProductsViewVISIBLEViewGONE = 0;
        int viewModelHasAgeRestrictionProductsColorColorPrimaryBlueColorColorWhite = 0;
        Drawable viewModelHasAgeRestrictionProductsDrawableBackgroundStrokeBlueDrawableBackgroundRectangleSolid = null;

        // 0x3 matches either bit, so a new view model and a full invalidation take the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the flag false and the adapter and layout manager null.
                // The views are then set as if no age-restricted products exist: the button is
                // GONE, the background is background_rectangle_solid, and the text is colorWhite.
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelGetAdapter = viewModel.getAdapter();
                    // read viewModel.hasAgeRestrictionProducts
                    viewModelHasAgeRestrictionProducts = viewModel.hasAgeRestrictionProducts();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelHasAgeRestrictionProducts) {
                            dirtyFlags |= 0xa8L;
                    }
                    else {
                            dirtyFlags |= 0x54L;
                    }
                }
                // read viewModel.hasAgeRestrictionProducts ? @color/colorPrimaryBlue : @color/colorWhite
                viewModelHasAgeRestrictionProductsColorColorPrimaryBlueColorColorWhite = getColorFromResource(this.btnDeleteAll, (viewModelHasAgeRestrictionProducts) ? R.color.colorPrimaryBlue : R.color.colorWhite);
                // read viewModel.hasAgeRestrictionProducts ? @drawable/background_stroke_blue : @drawable/background_rectangle_solid
                viewModelHasAgeRestrictionProductsDrawableBackgroundStrokeBlueDrawableBackgroundRectangleSolid = AppCompatResources.getDrawable(this.btnDeleteAll.getContext(), (viewModelHasAgeRestrictionProducts) ? R.drawable.background_stroke_blue : R.drawable.background_rectangle_solid);
                // read viewModel.hasAgeRestrictionProducts ? View.VISIBLE : View.GONE
                viewModelHasAgeRestrictionProductsViewVISIBLEViewGONE = ((viewModelHasAgeRestrictionProducts) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, a true flag gives a VISIBLE age verification button, a
        // background_stroke_blue background, and colorPrimaryBlue text on delete-all. The recycler
        // view gets whatever adapter and layout manager were read, including null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAgeVerification.setVisibility(viewModelHasAgeRestrictionProductsViewVISIBLEViewGONE);
            ViewBindingAdapter.setBackground(this.btnDeleteAll, viewModelHasAgeRestrictionProductsDrawableBackgroundStrokeBlueDrawableBackgroundRectangleSolid);
            this.btnDeleteAll.setTextColor(viewModelHasAgeRestrictionProductsColorColorPrimaryBlueColorColorWhite);
            this.rcvNotAvailableProducts.setAdapter(viewModelGetAdapter);
            this.rcvNotAvailableProducts.setLayoutManager(viewModelGetLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
