/*
 * Base type for the settings screen binding: it holds final references to twenty views from the
 * activity_setting layout and a bindable SettingViewModel, while a concrete subclass supplies
 * setViewModel and the binding logic. Static inflate and bind methods create an instance from a
 * LayoutInflater or from an already inflated view. The overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil's default component.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView copyrightTv;

  @NonNull
  public final ImageView deleteAccIcon;

  @NonNull
  public final TextView deleteAccTv;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView loginAvatar;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final ConstraintLayout otherSettings;

  @NonNull
  public final ImageView privacyIcon;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final ConstraintLayout recommendContainer;

  @NonNull
  public final Switch recommendSwitch;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userAgree;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until one has been set.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; each view argument
   * is stored in the field of the same name.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeIcon, ImageView back, TextView copyrightTv, ImageView deleteAccIcon,
      TextView deleteAccTv, View divider, View divider1, ImageView loginAvatar,
      ConstraintLayout loginContainer, TextView logoutBtn, ConstraintLayout main,
      TextView nicknameTv, ConstraintLayout otherSettings, ImageView privacyIcon,
      TextView privacyTv, ConstraintLayout recommendContainer, Switch recommendSwitch,
      TextView recommendTitle, Toolbar toolbar, TextView userAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeIcon = agreeIcon;
    this.back = back;
    this.copyrightTv = copyrightTv;
    this.deleteAccIcon = deleteAccIcon;
    this.deleteAccTv = deleteAccTv;
    this.divider = divider;
    this.divider1 = divider1;
    this.loginAvatar = loginAvatar;
    this.loginContainer = loginContainer;
    this.logoutBtn = logoutBtn;
    this.main = main;
    this.nicknameTv = nicknameTv;
    this.otherSettings = otherSettings;
    this.privacyIcon = privacyIcon;
    this.privacyTv = privacyTv;
    this.recommendContainer = recommendContainer;
    this.recommendSwitch = recommendSwitch;
    this.recommendTitle = recommendTitle;
    this.toolbar = toolbar;
    this.userAgree = userAgree;
  }

  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_setting into the given parent; when attachToRoot is false
    // the parent is used only for layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left detached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting, since the layout id given is
    // that layout's.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
