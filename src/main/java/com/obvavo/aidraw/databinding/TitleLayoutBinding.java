/*
 * Gives typed access to the two views of title_layout, back and title, over an inflated or
 * existing view tree. The constructor receives them from the subclass's mapped views. The inflate
 * overloads without a component add DataBindingUtil's default component and hand off to the
 * deprecated ones, which pass R.layout.title_layout to inflateInternal; bind does the same for a
 * view that is already inflated.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;

/**
 * Abstract binding for title_layout, the title bar included by activity_image_pre_view and
 * activity_web_main. It has no variables: the screen that includes it sets the title text and the
 * back click itself.
 */
public abstract class TitleLayoutBinding extends ViewDataBinding {
  /**
   * Final and filled from mapped slot 1 of TitleLayoutBindingImpl.
   */
  @NonNull
  public final ImageView back;

  /**
   * Filled from mapped slot 2; no binding expression writes its text.
   */
  @NonNull
  public final TextView title;

  public TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated bar is added to root, and the binding is still what
    // comes back, not the parent.
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  public static TitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout tag names title_layout, so that the library
    // builds a TitleLayoutBinding for it.
    return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
  }
}
