package dk.telvetro.bilkatogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemProductCategoryLevelBindingImpl extends ItemProductCategoryLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include lookup table stays null.
        sIncludes = null;
        // No child views have ids, so no id-to-index map is built.
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayoutHolder mboundView0Holder = null;
}
