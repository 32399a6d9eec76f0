/*
 * Keeps the fragment_home views in step with a HomeViewModel through a bit mask of pending
 * changes. setViewModel and the field-change callbacks only set bits under the object's lock and
 * ask for a rebind. executeBindings later takes and clears the mask and re-reads only the
 * view-model parts whose bits are set. It then re-registers listeners on the five ObservableFields
 * and pushes values into the views through BindingAdapterKt and TextViewBindingAdapter. The prompt
 * works both ways: an inverse listener copies edited text into the model's prompt field, which
 * marks bit 0x1 for the next pass.
 */
package com.obvavo.aidraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvavo.aidraw.BR;
import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 18 are found by view id, and mapBindings is given 19 slots in all. Slots 0 to
        // 8 are the views whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.uploadIcon, 11);
        sViewsWithIds.put(R.id.uploadLabel, 12);
        sViewsWithIds.put(R.id.uploadDesc, 13);
        sViewsWithIds.put(R.id.promptLayout, 14);
        sViewsWithIds.put(R.id.randomGe, 15);
        sViewsWithIds.put(R.id.promptLabel, 16);
        sViewsWithIds.put(R.id.styleLayout, 17);
        sViewsWithIds.put(R.id.label, 18);
    }
    /**
     * These views have no public field in the parent class. They are the root, slot 1 for the
     * setting click, slot 3 for the close click, visibility and local image, and slot 8 for the
     * image at imgUrl.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // two-way binding: writes the edited prompt text back into viewModel.prompt
    private InverseBindingListener promptEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher installs it in a full rebind. The model
            // is read at call time, so a model set later still gets edits, while a null model or
            // null prompt field drops the text.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(promptEdit);
            HomeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPrompt = viewModel.getPrompt();
                if (viewModelPrompt != null) {
                    // When the value differs, setting the field fires onChangeViewModelPrompt,
                    // which marks 0x1 so the next pass writes the text back into promptEdit.
                    viewModelPrompt.set(callbackArg_0);
                }
            }
        }
    };

    // bits 0x1-0x10: observable fields of the view model, 0x20: view model, 0x40: full rebind
    private long mDirtyFlags = -1;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable fields watched, matching localFieldId 0 to 4 in
        // onFieldChange and the updateRegistration calls. The casts fix each slot to a view type,
        // so these indexes must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clearing the tags after mapping removes the tags that were used to locate these slot
        // views.
        this.generateBtn.setTag(null);
        this.imgFileLayout.setTag(null);
        this.imgResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.promptEdit.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x40, which every mask in executeBindings includes, so
        // all views are bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x40 alone already selects every
                // section of executeBindings.
                mDirtyFlags = 0x40L;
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
        // Any other variable id returns false to report the variable as not set.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a value that is not a HomeViewModel.
            setViewModel((com.obvavo.aidraw.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obvavo.aidraw.viewmodel.HomeViewModel ViewModel) {
        // The field is written before the flag so the rebind that follows reads the new model. Bit
        // 0x20 is in every read mask, so a new model re-reads all handlers and fields and moves
        // the registrations to its fields. A null model leaves every local at its default, so
        // handlers, text and list are set to null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding under BR.viewModel, the id tied to the @Bindable
        // field in the parent class.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0 prompt, 1
        // isVisbale, 2 imgUrl, 3 localPath, 4 drawStyles. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrompt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsVisbale((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLocalPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDrawStyles((androidx.databinding.ObservableField<java.util.List<com.obvavo.aidraw.bean.DrawStyle>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrompt(androidx.databinding.ObservableField<java.lang.String> ViewModelPrompt, int fieldId) {
        // BR._all means the field's value changed. Other ids return false, and returning true
        // asks the library for a rebind. Bit 0x1 refreshes the promptEdit text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the visibility of the slot 3 image.
     */
    private boolean onChangeViewModelIsVisbale(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisbale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reloads the slot 8 image from imgUrl.
     */
    private boolean onChangeViewModelImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reloads the slot 3 image from localPath.
     */
    private boolean onChangeViewModelLocalPath(androidx.databinding.ObservableField<java.lang.String> ViewModelLocalPath, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads drawStyles and selectCall and refills recyclerView. Click handlers are
     * untouched because 0x10 & 0x60 is 0.
     */
    private boolean onChangeViewModelDrawStyles(androidx.databinding.ObservableField<java.util.List<com.obvavo.aidraw.bean.DrawStyle>> ViewModelDrawStyles, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null or false defaults when the model or a field is missing, and those
        // defaults are what reach the views.
        java.lang.String viewModelPromptGet = null;
        boolean viewModelIsVisbaleGet = false;
        java.lang.String viewModelImgUrlGet = null;
        java.lang.String viewModelLocalPathGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVisbale = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrompt = null;
        com.obvavo.aidraw.adapter.StyleSelectCall viewModelSelectCall = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocalPath = null;
        java.util.List<com.obvavo.aidraw.bean.DrawStyle> viewModelDrawStylesGet = null;
        com.obvavo.aidraw.adapter.Action viewModelGenerate = null;
        com.obvavo.aidraw.adapter.Action viewModelSettingClick = null;
        com.obvavo.aidraw.adapter.Action viewModelToPreivew = null;
        androidx.databinding.ObservableField<java.util.List<com.obvavo.aidraw.bean.DrawStyle>> viewModelDrawStyles = null;
        com.obvavo.aidraw.adapter.Action viewModelClose = null;
        com.obvavo.aidraw.adapter.Action viewModelUpload = null;
        com.obvavo.aidraw.viewmodel.HomeViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, and each nested block reads only the parts selected by its
        // own mask.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Handlers depend only on the model itself, so they are re-read on 0x20 (new model) or
            // 0x40 (full rebind) and never on a field change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.settingClick
                        viewModelSettingClick = viewModel.getSettingClick();
                        // read viewModel.generate
                        viewModelGenerate = viewModel.getGenerate();
                        // read viewModel.toPreivew
                        viewModelToPreivew = viewModel.getToPreivew();
                        // read viewModel.upload
                        viewModelUpload = viewModel.getUpload();
                        // read viewModel.close
                        viewModelClose = viewModel.getClose();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prompt
                        viewModelPrompt = viewModel.getPrompt();
                    }
                    // Registration runs even with null, which drops the listener on a previous
                    // model's prompt field so that only the current field is watched as slot 0.
                    updateRegistration(0, viewModelPrompt);


                    if (viewModelPrompt != null) {
                        // read viewModel.prompt.get()
                        viewModelPromptGet = viewModelPrompt.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisbale
                        viewModelIsVisbale = viewModel.isVisbale();
                    }
                    updateRegistration(1, viewModelIsVisbale);


                    // safeUnbox turns a null Boolean into false, so a field holding null is passed
                    // on as false.
                    if (viewModelIsVisbale != null) {
                        // read viewModel.isVisbale.get()
                        viewModelIsVisbaleGet = ViewDataBinding.safeUnbox(viewModelIsVisbale.get());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.getImgUrl();
                    }
                    updateRegistration(2, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }
            // selectCall has no bit of its own, so it is refreshed only together with drawStyles
            // on 0x10, 0x20 or 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectCall
                        viewModelSelectCall = viewModel.getSelectCall();
                        // read viewModel.drawStyles
                        viewModelDrawStyles = viewModel.getDrawStyles();
                    }
                    updateRegistration(4, viewModelDrawStyles);


                    if (viewModelDrawStyles != null) {
                        // read viewModel.drawStyles.get()
                        viewModelDrawStylesGet = viewModelDrawStyles.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.localPath
                        viewModelLocalPath = viewModel.getLocalPath();
                    }
                    updateRegistration(3, viewModelLocalPath);


                    if (viewModelLocalPath != null) {
                        // read viewModel.localPath.get()
                        viewModelLocalPathGet = viewModelLocalPath.get();
                    }
            }
        }
        // For example, a new model sets 0x20, and 0x20 & 0x60 is non-zero, so all five click
        // handlers are re-attached with that model's actions.
        if ((dirtyFlags & 0x60L) != 0) {

            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.generateBtn, viewModelGenerate);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.imgFileLayout, viewModelUpload);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.imgResult, viewModelToPreivew);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.mboundView1, viewModelSettingClick);
            com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.mboundView3, viewModelClose);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // mboundView3 gets three bindings from separate bits: visibility from 0x2, the image
            // from 0x8 and the close handler from 0x20.
            com.obvavo.aidraw.adapter.BindingAdapterKt.isVisiable(this.mboundView3, viewModelIsVisbaleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.obvavo.aidraw.adapter.BindingAdapterKt.loadImage(this.mboundView3, viewModelLocalPathGet, true, false, 0, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.obvavo.aidraw.adapter.BindingAdapterKt.loadImage(this.mboundView8, viewModelImgUrlGet, true, false, 0, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs on 0x1, so text typed into promptEdit and stored in the model comes back
            // through here on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promptEdit, viewModelPromptGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watcher does not depend on the model, so it is installed only on a full rebind
            // (0x40), as after construction or invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.promptEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, promptEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // A null model or null drawStyles passes a null list and a null callback to setData.
            com.obvavo.aidraw.adapter.BindingAdapterKt.setData(this.recyclerView, viewModelDrawStylesGet, viewModelSelectCall);
        }
    }
}
