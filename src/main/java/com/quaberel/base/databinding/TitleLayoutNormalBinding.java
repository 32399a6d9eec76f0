/*
 * Gives typed access to the back icon, the "next" text and the title of title_layout_normal, and
 * holds the TitleBarViewModel they show. Callers get an instance from inflate, which builds a new
 * tree from R.layout.title_layout_normal, or from bind, which wraps a tree already inflated from
 * that layout. The subclass implements setViewModel and applies the model's values to the views.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * overloads that take one.
 */
package com.quaberel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaberel.base.R;
import com.quaberel.base.view.TitleBarViewModel;

/**
 * Abstract binding for title_layout_normal: the back icon, the title and the "next" text, bound to
 * a TitleBarViewModel.
 */
public abstract class TitleLayoutNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns null until a model
   * is set.
   */
  @Bindable
  protected TitleBarViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass can watch at once; the three views
   * arrive already located in the inflated tree.
   */
  protected TitleLayoutNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView next, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.next = next;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TitleBarViewModel viewModel);

  @Nullable
  public TitleBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout parameters and the returned root
    // view is left unattached.
    return (TitleLayoutNormalBinding)inflateInternal(inflater, R.layout.title_layout_normal, root, attachToRoot, component);
  }

  @NonNull
  public static TitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from one and is not attached
    // anywhere.
    return (TitleLayoutNormalBinding)inflateInternal(inflater, R.layout.title_layout_normal, null, false, component);
  }

  public static TitleLayoutNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from title_layout_normal, since the binding is
    // looked up by that layout id.
    return (TitleLayoutNormalBinding)bind(component, view, R.layout.title_layout_normal);
  }
}
