/*
 * Concrete binding for activity_image_pre_view. It takes the root ConstraintLayout, two ImageViews
 * and the included title bar out of the inflated hierarchy, then keeps them in step with an
 * ImagePreviewViewModel. A new model arrives through setViewModel, and changes to the observable
 * imgUrl field arrive through onFieldChange; each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object's lock, reloads the image when
 * the model or imgUrl changed, rewires the second ImageView's command when the model changed, and
 * last runs the title bar's own bindings.
 */
package com.obvavo.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.BR;
import com.obvavo.aidraw.R;

public class ActivityImagePreViewBindingImpl extends ActivityImagePreViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized 4 for the four slots of the bindings array; the view in slot 0 holds the title_layout
    // include, which lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {3},
            new int[] {R.layout.title_layout});
    // No view is looked up by id here.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;

  public ActivityImagePreViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an array of 4 entries, matching the size given to IncludedLayouts, which
    // the private constructor then casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityImagePreViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: 0 for toolBarLayout and 1 for viewModel.imgUrl, matching the cases in
    // onFieldChange.
    super(bindingComponent, root, 2
      , (com.obvavo.aidraw.databinding.TitleLayoutBinding) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    // Registers the included title bar binding with this one before the first rebind.
    setContainedBinding(this.toolBarLayout);
    setRootTag(root);
    // Runs after the fields are assigned, so the first pass sees every view. It replaces the
    // all-ones initial value of mDirtyFlags with 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 3 (0x8) lies in both masks used by executeBindings (0xe and 0xc), so the next pass
        // refreshes the image and the download command.
        mDirtyFlags = 0x8L;
    }
    toolBarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists if this binding has any dirty bit or the included title bar still
        // has its own.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolBarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is rejected with false.
    if (BR.viewModel == variableId) {
      setViewModel((com.obvavo.aidraw.viewmodel.ImagePreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obvavo.aidraw.viewmodel.ImagePreviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 2 (0x4) lies in both 0xe and 0xc, so replacing the model re-reads imgUrl and
        // download.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind schedules executeBindings instead of running it here, so several setters in a
    // row lead to one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so both observe with the same lifecycle.
    toolBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 1 is registered through updateRegistration in executeBindings, so case 1 fires when the
    // currently bound imgUrl field reports a change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolBarLayout((com.obvavo.aidraw.databinding.TitleLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolBarLayout(com.obvavo.aidraw.databinding.TitleLayoutBinding ToolBarLayout, int fieldId) {
    // Only BR._all marks the binding dirty; any other id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              // Flag 1 (0x2) lies only in 0xe, so an imgUrl change reloads the image without
              // re-reading download.
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags together under the lock means a change that lands during
      // this pass sets fresh bits and leads to another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelImgUrlGet = null;
    com.obvavo.aidraw.adapter.Action viewModelDownload = null;
    com.obvavo.aidraw.viewmodel.ImagePreviewViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;

    // 0xe covers flags 1, 2 and 3: imgUrl changed, the model was replaced, or everything was
    // invalidated.
    if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.imgUrl
                    viewModelImgUrl = viewModel.getImgUrl();
                }
        // Points slot 1 at the current imgUrl field, or at null when there is no model, so that
        // only the field now bound can report changes through onFieldChange.
        updateRegistration(1, viewModelImgUrl);


                if (viewModelImgUrl != null) {
                    // read viewModel.imgUrl.get()
                    viewModelImgUrlGet = viewModelImgUrl.get();
                }
    }
    // 0xc covers only flags 2 and 3; an imgUrl change alone does not re-read download.
    if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.download
                    viewModelDownload = viewModel.getDownload();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // With no model or no imgUrl field, the URL passed here is null.
        com.obvavo.aidraw.adapter.BindingAdapterKt.loadImage(this.mboundView1, viewModelImgUrlGet, false, false, 0, true);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        com.obvavo.aidraw.adapter.BindingAdapterKt.onCommond(this.mboundView2, viewModelDownload);
    }
    // The included title bar is bound after this layout's own views.
    executeBindingsOn(toolBarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolBarLayout
        flag 1 (0x2L): viewModel.imgUrl
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
      flag mapping end*/
}
