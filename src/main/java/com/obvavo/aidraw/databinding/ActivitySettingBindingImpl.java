/*
 * Keeps the setting views in step with a SettingViewModel. The three observable fields and the
 * viewModel variable each set a bit in mDirtyFlags, and requestRebind later runs executeBindings.
 * executeBindings takes and clears the bits and reapplies only the view groups whose mask overlaps
 * them. Field changes arrive through onFieldChange from listeners that updateRegistration attaches
 * during each pass, so a field reached through a new view model is watched only after the next
 * pass.
 */
package com.obvavo.aidraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.BR;
import com.obvavo.aidraw.R;

/**
 * Binds the setting layout to a SettingViewModel. Bits of mDirtyFlags: 0x1 isLogined, 0x2
 * avatarUrl, 0x4 nameText, 0x8 the viewModel variable, 0x10 full invalidation.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to bind.
        sIncludes = null;
        // Id-only views take slots 9-19 of the 20-element bindings array; slots 0-8 hold the
        // views with binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.recommendContainer, 10);
        sViewsWithIds.put(R.id.recommendTitle, 11);
        sViewsWithIds.put(R.id.recommendSwitch, 12);
        sViewsWithIds.put(R.id.otherSettings, 13);
        sViewsWithIds.put(R.id.agreeIcon, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.privacyIcon, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.deleteAccIcon, 18);
        sViewsWithIds.put(R.id.copyrightTv, 19);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-slot array, using the views' binding
        // tags and, by id, the entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields: 0 isLogined, 1 avatarUrl, 2 nameText.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // These views were found by their binding tags; the tags are cleared once the views are
        // captured, which leaves them free for other use.
        this.back.setTag(null);
        this.deleteAccTv.setTag(null);
        this.loginAvatar.setTag(null);
        this.loginContainer.setTag(null);
        this.logoutBtn.setTag(null);
        this.main.setTag(null);
        this.nicknameTv.setTag(null);
        this.privacyTv.setTag(null);
        this.userAgree.setTag(null);
        // Tags the root with this binding, so a later lookup on the root view returns it.
        setRootTag(root);
        // Schedules the first full pass, so views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 alone already matches every group mask, so
                // other bits add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id except BR.viewModel, so callers can tell the layout
        // does not declare it.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obvavo.aidraw.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvavo.aidraw.viewmodel.SettingViewModel ViewModel) {
        // A null model is accepted; the next pass then unregisters all three fields, passes false
        // to isVisiable and passes a null URL to loadImage.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in every group mask, so a new model rereads all fields and actions.
            mDirtyFlags |= 0x8L;
        }
        // Notifies callbacks registered on this binding as an Observable that the viewModel
        // property changed.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views change later, not inside this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those passed to updateRegistration in executeBindings, and a true
        // return makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogined((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLogined(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLogined, int fieldId) {
        // ObservableField.set reports its change as BR._all (0), so set on isLogined lands here
        // and marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other property ids from the field are ignored and trigger no rebind.
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameText(androidx.databinding.ObservableField<java.lang.String> ViewModelNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change made while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLogined = null;
        boolean viewModelIsLoginedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameText = null;
        java.lang.String viewModelNameTextGet = null;
        com.obvavo.aidraw.adapter.Action viewModelBack = null;
        com.obvavo.aidraw.adapter.Action viewModelToLogin = null;
        com.obvavo.aidraw.adapter.Action viewModelExitLogin = null;
        com.obvavo.aidraw.adapter.Action viewModelUserAgreeCommond = null;
        com.obvavo.aidraw.adapter.Action viewModelPrivacyCommond = null;
        com.obvavo.aidraw.adapter.Action viewModelDeleteAccCommond = null;
        com.obvavo.aidraw.viewmodel.SettingViewModel viewModel = mViewModel;

        // Each group mask is one field bit plus 0x8 (viewModel) and 0x10 (invalidation).
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: isLogined.set(true) sets 0x1. 0x1 & 0x19 is nonzero, so isLogined is
            // reread, while 0x1 & 0x1a and 0x1 & 0x1c are 0, so the avatar and nickname are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLogined
                        viewModelIsLogined = viewModel.isLogined();
                    }
                    // Moves slot 0's listener to the current field, or removes it when the model
                    // or field is null.
                    updateRegistration(0, viewModelIsLogined);


                    // An unset field or a null value leaves viewModelIsLoginedGet false, through
                    // its default and safeUnbox.
                    if (viewModelIsLogined != null) {
                        // read viewModel.isLogined.get()
                        viewModelIsLoginedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLogined.get());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrl
                        viewModelAvatarUrl = viewModel.getAvatarUrl();
                    }
                    updateRegistration(1, viewModelAvatarUrl);


                    if (viewModelAvatarUrl != null) {
                        // read viewModel.avatarUrl.get()
                        viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameText
                        viewModelNameText = viewModel.getNameText();
                    }
                    updateRegistration(2, viewModelNameText);


                    if (viewModelNameText != null) {
                        // read viewModel.nameText.get()
                        viewModelNameTextGet = viewModelNameText.get();
                    }
            }
            // The actions are plain properties, read only when the viewModel changes or on full
            // invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null model all six actions stay null and are still passed to
                    // onCommond.
                    if (viewModel != null) {
                        // read viewModel.back
                        viewModelBack = viewModel.getBack();
                        // read viewModel.toLogin
                        viewModelToLogin = viewModel.getToLogin();
                        // read viewModel.exitLogin
                        viewModelExitLogin = viewModel.getExitLogin();
                        // read viewModel.userAgreeCommond
                        viewModelUserAgreeCommond = viewModel.getUserAgreeCommond();
                        // read viewModel.privacyCommond
                        viewModelPrivacyCommond = viewModel.getPrivacyCommond();
                        // read viewModel.deleteAccCommond
                        viewModelDeleteAccCommond = viewModel.getDeleteAccCommond();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.back, viewModelBack);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.deleteAccTv, viewModelDeleteAccCommond);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.loginContainer, viewModelToLogin);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.logoutBtn, viewModelExitLogin);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.privacyTv, viewModelPrivacyCommond);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.userAgree, viewModelUserAgreeCommond);
        }
        // A blank avatarUrl (logged out) shows the placeholder through loadImage's defaultSrc.
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the URL with fixed flags and setting_avatar_placeholder; this runs on bit 0x2
            // alone or on a new model.
            com.obvavo.aidraw.adapter.BindingAdapterKt.loadImage(this.loginAvatar, viewModelAvatarUrlGet, false, true, com.obvavo.aidraw.R.drawable.setting_avatar_placeholder, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The logout button's visibility follows the unboxed isLogined, which is false when
            // the model or the value is missing.
            com.obvavo.aidraw.adapter.BindingAdapterKt.isVisiable(this.logoutBtn, viewModelIsLoginedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same name does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, viewModelNameTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogined
        flag 1 (0x2L): viewModel.avatarUrl
        flag 2 (0x4L): viewModel.nameText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
      flag mapping end*/
}
