/*
 * Gives the permission-tip dialog layout a typed handle: the close ImageView and the TextView
 * button, both assigned once in the constructor, plus static factories that create or attach the
 * binding. Overloads without a component supply DataBindingUtil's default and delegate to their
 * deprecated counterparts, which call inflateInternal with R.layout.dialog_repermission. bind
 * matches an existing view tree against the same id and casts the result to this type.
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
 * Abstract data binding for R.layout.dialog_repermission. It holds the close icon and the "got it"
 * button and no variables: PermissionTipsDialog attaches the click listeners itself.
 */
public abstract class DialogRepermissionBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1 (iv_close) and tvKnow from slot 2 (tv_know).
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvKnow;

  /**
   * Views arrive in field order; the subclass takes each from its bindings slot.
   */
  public DialogRepermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvKnow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvKnow = tvKnow;
  }

  @NonNull
  public static DialogRepermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params to the inflated
    // root view.
    return ViewDataBinding.<DialogRepermissionBinding>inflateInternal(inflater, R.layout.dialog_repermission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRepermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRepermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are dropped until the view is added to a
    // container.
    return ViewDataBinding.<DialogRepermissionBinding>inflateInternal(inflater, R.layout.dialog_repermission, null, false, component);
  }

  public static DialogRepermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRepermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRepermissionBinding)bind(component, view, R.layout.dialog_repermission);
  }
}
