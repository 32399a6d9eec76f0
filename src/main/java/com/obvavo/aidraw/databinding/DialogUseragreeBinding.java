/*
 * Provides the typed view handle for the user-agreement dialog's layout: three TextViews assigned
 * once in the constructor, plus static factories that create or attach the binding. Overloads
 * without a component pass DataBindingUtil's default and delegate to the deprecated forms, which
 * call inflateInternal with R.layout.dialog_useragree. bind matches an already inflated view
 * against the same layout id and casts the result.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;

/**
 * Abstract data binding for R.layout.dialog_useragree. It holds the three views with ids and no
 * variables: UserAgreementDialog sets the text and the click listeners itself.
 */
public abstract class DialogUseragreeBinding extends ViewDataBinding {
  /**
   * These final fields are fixed for the binding's lifetime; the subclass fills tvAgree, tvContent
   * and tvDisagree from slots 3, 1 and 2.
   */
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  /**
   * Views arrive in field order; the subclass takes each from its bindings slot.
   */
  public DialogUseragreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvContent, TextView tvDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @NonNull
  public static DialogUseragreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUseragreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params to the inflated
    // root view.
    return ViewDataBinding.<DialogUseragreeBinding>inflateInternal(inflater, R.layout.dialog_useragree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUseragreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUseragreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are not applied until the view is added to
    // a container.
    return ViewDataBinding.<DialogUseragreeBinding>inflateInternal(inflater, R.layout.dialog_useragree, null, false, component);
  }

  public static DialogUseragreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUseragreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUseragreeBinding)bind(component, view, R.layout.dialog_useragree);
  }
}
