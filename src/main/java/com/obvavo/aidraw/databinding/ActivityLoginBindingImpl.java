/*
 * Connects the login screen's views to a LoginViewModel and keeps the two in step. Six observable
 * fields of the view model each own a dirty bit from 0x1 to 0x20, a new view model sets 0x40, and
 * a full refresh sets 0x80. Setters and field-change callbacks only set bits, then executeBindings
 * takes and clears them, re-reads just the view-model values whose bits are set and pushes them
 * into the views. Two inverse listeners carry text typed into the phone and code fields back into
 * the view model's mobile and verifyCode fields. Every access to the flags is synchronized on the
 * binding instance.
 */
package com.obvavo.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvavo.aidraw.BR;
import com.obvavo.aidraw.R;

/**
 * Concrete binding built from an inflated root view; the superclass keeps the view references
 * handed to it from the bindings array.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the array that
        // mapBindings fills, so R.id.toolbar lands at index 13 and is passed on as the Toolbar.
        // Slots 0 to 11 are filled from the views' binding tags instead, which the constructor
        // later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_decor, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
        sViewsWithIds.put(R.id.verfyLayout, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.privacyLayout, 18);
    }
    /**
     * The container at slot 8 has no id, so it is kept here rather than in the superclass; it gets
     * the same checkClick action as the checkbox.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.get()
            //         is viewModel.mobile.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            com.obvavo.aidraw.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel.mobile
            androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobile = viewModel.getMobile();

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {




                    viewModelMobile.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the code field: typed text goes into viewModel.verifyCode, and the
     * resulting bit 0x20 makes executeBindings write it back to etVerifyCode.
     */
    private androidx.databinding.InverseBindingListener etVerifyCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.get()
            //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;
            // viewModel
            com.obvavo.aidraw.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCode = viewModel.getVerifyCode();

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {




                    viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 mobile, 0x2 verifyCodeEnable, 0x4 isChecked, 0x8 verifyCodeLabel, 0x10 bg,
     * 0x20 verifyCode, 0x40 view model replaced, 0x80 full refresh. It starts as -1L and is
     * replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 19 entries, indices 0 to 18, which
        // the private constructor casts to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching local field ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.back.setTag(null);
        this.btnGetCode.setTag(null);
        this.btnLogin.setTag(null);
        this.btnWechat.setTag(null);
        this.checkAgreement.setTag(null);
        this.etPhone.setTag(null);
        this.etVerifyCode.setTag(null);
        this.main.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.phoneLayout.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreement.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it no view would be filled and no text watcher
        // installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, which is enough because 0x80 is part of every
                // mask tested in executeBindings, so every read and write block runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since there are no included layouts whose
            // bindings would also need asking.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.obvavo.aidraw.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvavo.aidraw.viewmodel.LoginViewModel ViewModel) {
        // Bit 0x40 appears in every read mask except the watcher-only 0x80 test, so a new view
        // model causes every field and action to be re-read and every observable registration to
        // move to the new object.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so slot
        // 0 is mobile and slot 5 is verifyCode; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelVerifyCodeEnable(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 2 :
                return onChangeViewModelIsChecked(((androidx.databinding.ObservableField<java.lang.Boolean>) object), fieldId);
            case 3 :
                return onChangeViewModelVerifyCodeLabel(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelBg(((androidx.databinding.ObservableField<java.lang.Integer>) object), fieldId);
            case 5 :
                return onChangeViewModelVerifyCode(((androidx.databinding.ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        // Only a change with BR._all marks the field dirty. Any other property id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings refresh btnGetCode's enabled state.
     */
    private boolean onChangeViewModelVerifyCodeEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVerifyCodeEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes executeBindings refresh the checked state of checkAgreement.
     */
    private boolean onChangeViewModelIsChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes executeBindings refresh btnGetCode's text.
     */
    private boolean onChangeViewModelVerifyCodeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCodeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes executeBindings reapply phoneLayout's background.
     */
    private boolean onChangeViewModelBg(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 makes executeBindings rewrite etVerifyCode's text.
     */
    private boolean onChangeViewModelVerifyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerifyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a field that changes while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVerifyCodeEnableGet = false;
        com.obvavo.aidraw.adapter.Action viewModelPrivacyClick = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBg = null;
        java.lang.Integer viewModelBgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVerifyCodeEnable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCode = null;
        com.obvavo.aidraw.adapter.FocusListener viewModelMobileFocusListener = null;
        com.obvavo.aidraw.adapter.Action viewModelGetCode = null;
        com.obvavo.aidraw.adapter.Action viewModelBack = null;
        java.lang.String viewModelVerifyCodeLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsChecked = null;
        com.obvavo.aidraw.adapter.Action viewModelUserAgreeClick = null;
        com.obvavo.aidraw.adapter.Action viewModelWechatLogin = null;
        com.obvavo.aidraw.adapter.Action viewModelLogin = null;
        java.lang.String viewModelVerifyCodeGet = null;
        java.lang.String viewModelMobileGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        boolean viewModelIsCheckedGet = false;
        com.obvavo.aidraw.adapter.Action viewModelCheckClick = null;

        com.obvavo.aidraw.viewmodel.LoginViewModel viewModel = mViewModel;
        // 0xff covers all eight bits; the read phase is skipped only when nothing is pending.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the field's own bit 0x1 plus 0x40 and 0x80. For example, flags of 0x40 after
            // setViewModel pass this test, while 0x2 alone does not.
            if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.getMobile();
                        }
                        // Runs even when viewModelMobile is null, so replacing or clearing the
                        // view model stops observation of the old field and starts it on the new
                        // one, letting later set() calls reach onFieldChange slot 0.
                        updateRegistration(0, viewModelMobile);


                        if (viewModelMobile != null) {
                            // read viewModel.mobile.get()
                            viewModelMobileGet = viewModelMobile.get();
                        }
            }
            // The actions and focus listener are not observable, so they are re-read only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.privacyClick
                            viewModelPrivacyClick = viewModel.getPrivacyClick();
                            // read viewModel.mobileFocusListener
                            viewModelMobileFocusListener = viewModel.getMobileFocusListener();
                            // read viewModel.getCode
                            viewModelGetCode = viewModel.getGetCode();
                            // read viewModel.back
                            viewModelBack = viewModel.getBack();
                            // read viewModel.userAgreeClick
                            viewModelUserAgreeClick = viewModel.getUserAgreeClick();
                            // read viewModel.wechatLogin
                            viewModelWechatLogin = viewModel.getWechatLogin();
                            // read viewModel.login
                            viewModelLogin = viewModel.getLogin();
                            // read viewModel.checkClick
                            viewModelCheckClick = viewModel.getCheckClick();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.verifyCodeEnable
                            viewModelVerifyCodeEnable = viewModel.getVerifyCodeEnable();
                        }
                        updateRegistration(1, viewModelVerifyCodeEnable);


                        if (viewModelVerifyCodeEnable != null) {
                            // read viewModel.verifyCodeEnable.get()
                            viewModelVerifyCodeEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVerifyCodeEnable.get());
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isChecked
                            viewModelIsChecked = viewModel.isChecked();
                        }
                        updateRegistration(2, viewModelIsChecked);


                        if (viewModelIsChecked != null) {
                            // read viewModel.isChecked.get()
                            viewModelIsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChecked.get());
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.verifyCodeLabel
                            viewModelVerifyCodeLabel = viewModel.getVerifyCodeLabel();
                        }
                        updateRegistration(3, viewModelVerifyCodeLabel);


                        if (viewModelVerifyCodeLabel != null) {
                            // read viewModel.verifyCodeLabel.get()
                            viewModelVerifyCodeLabelGet = viewModelVerifyCodeLabel.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.bg
                            viewModelBg = viewModel.getBg();
                        }
                        updateRegistration(4, viewModelBg);


                        if (viewModelBg != null) {
                            // read viewModel.bg.get()
                            viewModelBgGet = viewModelBg.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bg.get())
                        viewModelBgGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBgGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.verifyCode
                            viewModelVerifyCode = viewModel.getVerifyCode();
                        }
                        updateRegistration(5, viewModelVerifyCode);


                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.get()
                            viewModelVerifyCodeGet = viewModelVerifyCode.get();
                        }
            }
        }
        // checkAgreement and the slot-8 container both receive checkClick, so tapping either one
        // runs the same action.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.back, viewModelBack);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.btnGetCode, viewModelGetCode);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.btnLogin, viewModelLogin);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.btnWechat, viewModelWechatLogin);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.checkAgreement, viewModelCheckClick);
            com.obvavo.aidraw.adapter.BindingAdapterKt.focusListener(this.etPhone, viewModelMobileFocusListener);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.mboundView8, viewModelCheckClick);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.tvPrivacyPolicy, viewModelPrivacyClick);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.tvUserAgreement, viewModelUserAgreeClick);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.btnGetCode.setEnabled(viewModelVerifyCodeEnableGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetCode, viewModelVerifyCodeLabelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkAgreement, viewModelIsCheckedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelMobileGet);
        }
        // Watchers are installed only on a full refresh because the two inverse listeners are
        // fixed fields of this binding and do not depend on which view model is set.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerifyCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerifyCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerifyCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Receives 0 when the view model or its bg field is null or empty.
            com.obvavo.aidraw.adapter.BindingAdapterKt.backgroundRes(this.phoneLayout, viewModelBgGet);
        }
    }
}
