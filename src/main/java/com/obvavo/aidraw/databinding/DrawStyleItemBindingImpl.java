/*
 * Maps a cell's inflated tree into three slots and pushes a DrawStyle's icon and label into the
 * two tagged children. setBean stores the bean, sets dirty bit 0x1, notifies BR.bean and requests
 * a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock, reads the bean outside it, and updates both views only when either bit is set. No
 * fields are observed, so a change inside the bean shows only after setBean or invalidateAll runs
 * again.
 */
package com.obvavo.aidraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.BR;

/**
 * Binds a DrawStyle to draw_style_item: slot 1 is the icon (bean.iconRes), slot 2 the label
 * (bean.label). Bits of mDirtyFlags: 0x1 the bean variable, 0x2 full invalidation.
 */
public class DrawStyleItemBindingImpl extends DrawStyleItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds the two children by their binding tags; this is
        // why each tag is cleared below.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public DrawStyleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root (itemRoot) and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DrawStyleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DrawStyle is a plain object, so no observable field is watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // itemRoot is slot 0, so its own mapping tag is cleared here; the children's tags are
        // cleared next.
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag ties the root to this binding; invalidateAll then schedules the first pass
        // that fills the icon and the label.
        setRootTag(root);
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
        // Any other variable id is reported as not handled.
        if (BR.bean == variableId) {
            setBean((com.obvavo.aidraw.bean.DrawStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvavo.aidraw.bean.DrawStyle Bean) {
        // The bean is written before bit 0x1 is raised, so the pass that clears that bit reads
        // this bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on BR.bean react; requestRebind then schedules executeBindings rather
        // than running it at once.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setBean arriving mid-pass raises a
        // new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null bean leaves no icon (resource 0) and no label.
        java.lang.Integer beanIconRes = null;
        int androidxDatabindingViewDataBindingSafeUnboxBeanIconRes = 0;
        java.lang.String beanLabel = null;
        com.obvavo.aidraw.bean.DrawStyle bean = mBean;

        // 0x3 covers both bits. For example, flags of 0x1 after setBean or 0x2 after invalidateAll
        // both pass, while 0 after a finished pass skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.iconRes
                    beanIconRes = bean.getIconRes();
                    // read bean.label
                    beanLabel = bean.getLabel();
                }


                // safeUnbox(bean.iconRes): a null iconRes becomes 0
                androidxDatabindingViewDataBindingSafeUnboxBeanIconRes = androidx.databinding.ViewDataBinding.safeUnbox(beanIconRes);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.obvavo.aidraw.adapter.BindingAdapterKt.setResId(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxBeanIconRes);
            // This sits in the same block as the icon update, so the icon and the label always
            // change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanLabel);
        }
    }
}
