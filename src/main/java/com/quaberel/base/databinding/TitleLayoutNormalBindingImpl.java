/*
 * Keeps the title bar views in step with a TitleBarViewModel by recording what changed in the bit
 * mask mDirtyFlags and applying only those parts on the next binding pass. setViewModel and the
 * three change handlers set bits under the instance lock and ask for a rebind. executeBindings
 * takes and clears the mask, re-registers observers on whatever observables the current model
 * returns, reads their values and writes only the affected views. Clicks on the back icon and the
 * next text come back through two OnClickListener objects carrying ids 1 and 2 to
 * _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.quaberel.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds title_layout_normal to a TitleBarViewModel: imageSrc from backIconRes, the two texts, and
 * the clicks to onBackClick and onNextClick. Nothing is applied while the view model is null, so
 * a TitleBarView that sets its views directly keeps what it set.
 */
public class TitleLayoutNormalBindingImpl extends TitleLayoutNormalBinding implements com.quaberel.base.generated.callback.OnClickListener.Listener {

  /**
   * Both are null because the layout has no included layouts and no other views to find by id, so
   * mapBindings finds views only through their binding tags.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public TitleLayoutNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four binding slots: the root, ivBack (binding_1), tvTitle (binding_2) and next (binding_3).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * The bindings array is indexed by tag number, which is why next comes from bindings[3] and
   * tvTitle from bindings[2], reordered to match the superclass constructor.
   */
  private TitleLayoutNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observable slots: viewModel.backIconRes, viewModel.titleText and viewModel.nextText.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    // Clears the tags once the views are found; setRootTag then tags the root with this binding so
    // it can be looked up from the view.
    this.ivBack.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.next.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.quaberel.base.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.quaberel.base.generated.callback.OnClickListener(this, 2);
    // Sets bit 0x10, which every mask in executeBindings contains, so the first pass writes every
    // view and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: 0x10 alone already selects every branch, so any other bits
        // add nothing.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own flags are checked, since the layout has no included bindings to
        // ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the view model (BR.viewModel); any other id is rejected with false.
    if (2 == variableId) {
      setViewModel((com.quaberel.base.view.TitleBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quaberel.base.view.TitleBarViewModel ViewModel) {
    // The field is written before bit 0x8 is set, so the pass that requestRebind schedules reads
    // the new model. Bit 0x8 is in all four masks, so a new model refreshes every view and moves
    // every observer registration. notifyPropertyChanged(2) informs anyone observing this
    // binding's viewModel property.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings. A true result tells
    // the caller that a rebind is needed, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelBackIconRes((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelNextText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelBackIconRes(androidx.databinding.ObservableInt ViewModelBackIconRes, int fieldId) {
    // ObservableInt and ObservableField report a set() with field id 0, so only a change of the
    // value itself marks the icon dirty.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNextText(androidx.databinding.ObservableField<java.lang.String> ViewModelNextText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the mask is copied and cleared under the lock, a change that arrives during this
      // pass sets new bits and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelBackIconResGet = 0;
    java.lang.String viewModelTitleTextGet = null;
    java.lang.String viewModelNextTextGet = null;
    androidx.databinding.ObservableInt viewModelBackIconRes = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTitleText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelNextText = null;
    com.quaberel.base.view.TitleBarViewModel viewModel = mViewModel;

    // 0x19 = backIconRes 0x1 | viewModel 0x8 | all 0x10; 0x1a and 0x1c likewise for the texts.
    if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backIconRes
                    viewModelBackIconRes = viewModel.getBackIconRes();
                }
        // Runs even when the model or the observable is null, so an observable the old model
        // returned stops being watched. Slot 0 sends later changes to
        // onChangeViewModelBackIconRes.
        updateRegistration(0, viewModelBackIconRes);
                // A null ObservableInt leaves the resource id at its initial 0.
                if (viewModelBackIconRes != null) {
                    // read viewModel.backIconRes.get()
                    viewModelBackIconResGet = viewModelBackIconRes.get();
                }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
        updateRegistration(1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.nextText
                    viewModelNextText = viewModel.getNextText();
                }
        updateRegistration(2, viewModelNextText);
                if (viewModelNextText != null) {
                    // read viewModel.nextText.get()
                    viewModelNextTextGet = viewModelNextText.get();
                }
    }
    if (viewModel == null) {
        // No view model: the views keep what the layout or TitleBarView gave them.
        return;
    }
    // batch finished
    if ((dirtyFlags & 0x19L) != 0) {
        // Example: when only backIconRes changes, dirtyFlags is 0x1. 0x1 & 0x19 is nonzero, while
        // 0x1 & 0x1a, 0x1c and 0x18 are all zero, so only the icon is set again.
        com.quaberel.base.view.TitleBarBindingAdapter.setImageResource(this.ivBack, viewModelBackIconResGet);
    }
    // 0x18 has no observable bit, so listeners are attached on the first pass and when the model
    // is replaced, not when a text or icon changes.
    if ((dirtyFlags & 0x18L) != 0) {
        this.ivBack.setOnClickListener(mCallback1);
        this.next.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.next, viewModelNextTextGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleTextGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.quaberel.base.view.TitleBarViewModel viewModel = mViewModel;
        // mViewModel is read when the click happens, so after setViewModel(null) a click does
        // nothing. A newly set model gets clicks even before the next pass runs.
        if (viewModel != null) {
          viewModel.onBackClick();
        }
        break;
      }
      case 2: {
        com.quaberel.base.view.TitleBarViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onNextClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.backIconRes
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.nextText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
      flag mapping end*/
}
