/*
 * Lets the library find screen's image views report taps to a BaseViewModel held in mData, where
 * each tap calls setCurrentType with a number tied to the tapped view. The constructor maps the
 * inflated layout into a 14-slot array and casts the slots into the inherited and private view
 * fields. It then creates eight numbered click callbacks and calls invalidateAll, which sets the
 * invalidate-all dirty bit and asks for a rebind. When executeBindings runs, it attaches the
 * callbacks to the views. A click reads mData at the moment it happens, so a later setData changes
 * which model gets clicks without reattaching any listener.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.R;

public class FragmentLibraryFindBindingImpl extends FragmentLibraryFindBinding implements com.example.module_hzd_host.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and is passed to mapBindings as null.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slot numbers in the bindings array so that mapBindings can place views that
     * have an ID but no binding expression; slots 9 to 13 are filled this way.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTitle, 9);
        sViewsWithIds.put(R.id.ivLgSf, 10);
        sViewsWithIds.put(R.id.tvChineseTxt, 11);
        sViewsWithIds.put(R.id.tvEnglishTxt, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each callback is built with its own number, and that number comes back as sourceId in
     * _internalCallbackOnClick; the digit in each field name matches the number it was built with.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks the root view's tree and returns a 14-entry array indexed by slot number,
     * which the private constructor then unpacks into fields.
     */
    public FragmentLibraryFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; this class tracks none, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Each view's tag is cleared once the view has been picked out of the bindings array.
        this.ivCreateNovel.setTag(null);
        this.ivDaka.setTag(null);
        this.ivLgRead.setTag(null);
        this.ivReadGan.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the rebind it schedules reads them in
        // executeBindings; without it no view would ever get a click listener.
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
        if (com.example.module_hzd_host.BR.data == variableId) {
            setData((com.torvato.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1 and requests a rebind. That rebind changes no view, because
     * executeBindings ignores 0x1, and clicks read the new model straight from mData. Null is
     * allowed and makes every later click do nothing.
     */
    public void setData(@Nullable com.torvato.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.example.module_hzd_host.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that setData and invalidateAll use,
        // so a change arriving mid-rebind sets fresh bits instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvato.lib_base.viewModel.BaseViewModel Data = mData;

        // Listeners are attached only on a full invalidation. For example, after setData alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback numbers per view: ivCreateNovel 1, mboundView2 2, mboundView3 3, ivReadGan
            // 4, ivDaka 5, mboundView6 6, mboundView7 7, ivLgRead 8.
            this.ivCreateNovel.setOnClickListener(mCallback1);
            this.ivDaka.setOnClickListener(mCallback5);
            this.ivLgRead.setOnClickListener(mCallback8);
            this.ivReadGan.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                // When no model has been set, the tap is ignored without any error; the same check
                // repeats in every case below.
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(1);
                }
                break;
            }
            case 2: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(2);
                }
                break;
            }
            case 3: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(3);
                }
                break;
            }
            case 4: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(4);
                }
                break;
            }
            case 5: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(5);
                }
                break;
            }
            case 6: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(6);
                }
                break;
            }
            case 7: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(7);
                }
                break;
            }
            case 8: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.torvato.lib_base.viewModel.BaseViewModel Data = mData;



                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {


                    Data.setCurrentType(8);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
