/*
 * Declares the typed handle for the web screen's layout: two view references fixed at
 * construction, one stored WebViewModel, and static factories that build instances. Every inflate
 * overload ends in inflateInternal with R.layout.activity_web_main, using either DataBindingUtil's
 * default component or one the caller passes. Both bind overloads match an existing view tree
 * against the same layout id and cast the result. The concrete subclass supplies setViewModel and
 * the binding pass; this class only holds state and creates instances.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.WebViewModel;

/**
 * Abstract binding for activity_web_main: the included title bar (title_layout) over the WebView,
 * and the WebViewModel variable.
 */
public abstract class ActivityWebMainBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's binding rather than a plain View, so the title bar's own views
   * are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final WebView webView;

  /**
   * getViewModel returns this field, which stays null until a subclass writes it, as setViewModel
   * does.
   */
  @Bindable
  protected WebViewModel mViewModel;

  public ActivityWebMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutBinding titleLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);

  @Nullable
  public WebViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityWebMainBinding>inflateInternal(inflater, R.layout.activity_web_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are not applied at inflate time, and the caller
    // must add the returned view to a container itself.
    return ViewDataBinding.<ActivityWebMainBinding>inflateInternal(inflater, R.layout.activity_web_main, null, false, component);
  }

  public static ActivityWebMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebMainBinding)bind(component, view, R.layout.activity_web_main);
  }
}
