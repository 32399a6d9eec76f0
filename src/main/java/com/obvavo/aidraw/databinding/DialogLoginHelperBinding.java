/*
 * Provides the typed view handle for the login helper dialog's layout: three TextView references
 * set once in the constructor, plus static entry points that create or attach the binding. The
 * inflate overloads differ only in whether they take a parent, an attach flag and a component.
 * Those without a component pass DataBindingUtil's default and delegate to the deprecated forms,
 * which call inflateInternal with R.layout.dialog_login_helper. bind matches an already inflated
 * view against the same layout id and casts the result.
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
 * Abstract data binding for R.layout.dialog_login_helper. It holds the three views with ids and no
 * variables: LoginHelperDialog sets the text and the click listeners itself.
 */
public abstract class DialogLoginHelperBinding extends ViewDataBinding {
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
  public DialogLoginHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvContent, TextView tvDisagree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
  }

  @NonNull
  public static DialogLoginHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params to the inflated
    // root view.
    return ViewDataBinding.<DialogLoginHelperBinding>inflateInternal(inflater, R.layout.dialog_login_helper, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are not applied until the view is
    // added to a container.
    return ViewDataBinding.<DialogLoginHelperBinding>inflateInternal(inflater, R.layout.dialog_login_helper, null, false, component);
  }

  public static DialogLoginHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoginHelperBinding)bind(component, view, R.layout.dialog_login_helper);
  }
}
