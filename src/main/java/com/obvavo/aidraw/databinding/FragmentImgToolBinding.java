package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;

/**
 * Abstract data binding for R.layout.fragment_img_tool. It declares no view fields and no
 * variables, so the root view is the only thing reachable through it.
 */
public abstract class FragmentImgToolBinding extends ViewDataBinding {
  public FragmentImgToolBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentImgToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the four-argument form, always with
    // R.layout.fragment_img_tool, so this binding is never built for another layout.
    return ViewDataBinding.<FragmentImgToolBinding>inflateInternal(inflater, R.layout.fragment_img_tool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImgToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImgToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImgToolBinding>inflateInternal(inflater, R.layout.fragment_img_tool, null, false, component);
  }

  public static FragmentImgToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImgToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is a
    // FragmentImgToolBinding.
    return (FragmentImgToolBinding)bind(component, view, R.layout.fragment_img_tool);
  }
}
