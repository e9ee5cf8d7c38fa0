/*
 * Maps the inflated fragment_home_idiom tree into a three-slot view array and passes the banner
 * container and compose view up to FragmentHomeIdiomBinding. Pending work is kept in the
 * mDirtyFlags bit field, which is guarded by synchronizing on the binding. setData ORs in 0x1,
 * invalidateAll resets the field to 0x2, and executeBindings clears it. Each change calls
 * requestRebind, but executeBindings only clears the flags, so a rebind leaves every view as it
 * was.
 */
package com.dev.module_zqc_novel_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.module_zqc_novel_reader.R;

/**
 * Binds fragment_home_idiom: it maps the views; the data variable has no binding expressions.
 */
public class FragmentHomeIdiomBindingImpl extends FragmentHomeIdiomBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view's slot in the bindings array: the compose view is 1 and the banner container
     * is 2, while slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idiomHome_composeView, 1);
        sViewsWithIds.put(R.id.bannerContainer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeIdiomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array for the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHomeIdiomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping is done, so the tag that inflation left on the root is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, which loses nothing because executeBindings
                // treats every bit alike.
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
        // Any other id returns false, and a value that is not a BaseViewModel throws
        // ClassCastException at the cast.
        if (com.dev.module_zqc_novel_reader.BR.data == variableId) {
            setData((com.torvato.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.torvato.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2, so setData right after construction leaves 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dev.module_zqc_novel_reader.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because zero local fields were registered, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
