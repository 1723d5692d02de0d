/*
 * Binds the product error layout: two buttons get click listeners that call the bound
 * ProductErrorBSF, go-to-basket and cancel, while the drag icon and text are only mapped. No view
 * takes a value from the fragment, so executeBindings does real work only on a full rebind, when
 * it attaches the listeners. Each click reads mFragment at that moment and is ignored while it is
 * null.
 */
package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.telvetro.bilkatogo.R;
import dk.telvetro.bilkatogo.generated.callback.OnClickListener;
import dk.telvetro.bilkatogo.ui.fragment.ProductErrorBSF;

public class FragmentProductErrorBindingImpl extends FragmentProductErrorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the id-only views get entries, slots 3 and 4; slot 0 is the root, 1 is
        // btnGoToBasket and 2 is btnCancel.
        sViewsWithIds.put(R.id.dragIcon, 3);
        sViewsWithIds.put(R.id.txtProductInfo, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentProductErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed; note btnCancel comes from slot 2 and
        // btnGoToBasket from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnGoToBasket.setTag(null);
        this.btnCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null, the full rebind, which is the only bit
                // executeBindings tests.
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
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setFragment((ProductErrorBSF) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable ProductErrorBSF Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Sets 0x1, which executeBindings does not test: setFragment alone gives flags 0x1,
            // and 0x1 & 0x2 is 0, so no view changes, since clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        ProductErrorBSF fragment = mFragment;
        // Listeners are attached only on a full rebind; nothing else here depends on the fragment.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnGoToBasket.setOnClickListener(mCallback1);
            this.btnCancel.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                ProductErrorBSF fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onGoToBasketClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                ProductErrorBSF fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onCancelButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
