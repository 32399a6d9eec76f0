/*
 * Declares the typed binding for the activity_login layout. It holds final references to eighteen
 * views of that layout and the bound LoginViewModel. The static bind and inflate entry points
 * resolve the binding through R.layout.activity_login, and the overloads without a component use
 * DataBindingUtil's default component. setViewModel is abstract, so the subclass decides how a new
 * model is recorded and pushed to the views.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.LoginViewModel;

/**
 * The view fields are final and assigned only in the constructor, so each one refers to the same
 * view for the whole life of the binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnWechat;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDecor;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final LinearLayout verfyLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that has been called.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * A subclass passes the views in this parameter order, and each is stored in the field of the
   * same name; the NonNull annotations on the fields mean none of them may be null.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView btnGetCode, Button btnLogin, ImageView btnWechat,
      CheckBox checkAgreement, LinearLayout divider, EditText etPhone, EditText etVerifyCode,
      ConstraintLayout main, LinearLayout phoneLayout, LinearLayout privacyLayout,
      TextView subtitle, TextView title, Toolbar toolbar, View topDecor, TextView tvPrivacyPolicy,
      TextView tvUserAgreement, LinearLayout verfyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnWechat = btnWechat;
    this.checkAgreement = checkAgreement;
    this.divider = divider;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.main = main;
    this.phoneLayout = phoneLayout;
    this.privacyLayout = privacyLayout;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.topDecor = topDecor;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.verfyLayout = verfyLayout;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding built for R.layout.activity_login; DataBinderMapperImpl
    // returns ActivityLoginBindingImpl when the view's tag is "layout/activity_login_0", and
    // throws IllegalArgumentException for any other tag.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the default component and otherwise behaves like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root;
    // with false, root only supplies layout params.
    return inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view unattached and without layout params
    // from a parent.
    return inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
