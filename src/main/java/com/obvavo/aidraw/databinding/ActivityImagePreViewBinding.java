/*
 * Declares the typed binding for the activity_image_pre_view layout. It exposes the included title
 * bar binding as toolBarLayout and holds the bound ImagePreviewViewModel. The static bind variants
 * pass the layout id to the base class's bind and cast the result, while the inflate variants pass
 * it to inflateInternal. Overloads without a component argument use DataBindingUtil's default
 * component. setViewModel is left to the subclass, which records the change and schedules a
 * rebind.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.ImagePreviewViewModel;

public abstract class ActivityImagePreViewBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding toolBarLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected ImagePreviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks;
   * ActivityImagePreViewBindingImpl passes 2.
   */
  public ActivityImagePreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutBinding toolBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarLayout = toolBarLayout;
  }

  public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);

  @Nullable
  public ImagePreviewViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityImagePreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityImagePreViewBinding)bind(component, view, R.layout.activity_image_pre_view);
  }

  @NonNull
  public static ActivityImagePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_image_pre_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so LayoutInflater neither attaches the view nor
    // applies a parent's layout params.
    return inflateInternal(inflater, R.layout.activity_image_pre_view, null, false, component);
  }
}
