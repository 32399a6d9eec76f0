/*
 * Declares the typed handle for one style-grid cell: the root LinearLayout, exposed as itemRoot,
 * and a DrawStyle held in mBean for the binding pass to read. Callers set the bean through
 * setBean, which the subclass implements, and read it back with getBean. Static inflate overloads
 * call inflateInternal with R.layout.draw_style_item and supply DataBindingUtil's default
 * component where none is given. bind attaches to an already inflated view with the same layout
 * id.
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.bean.DrawStyle;

/**
 * Abstract binding for R.layout.draw_style_item, one cell of the style grid. itemRoot is the root
 * view (the adapter's click target); the bean variable fills the icon and the label.
 */
public abstract class DrawStyleItemBinding extends ViewDataBinding {
  /**
   * This is the same object as the binding's root view; the subclass passes slot 0 here.
   */
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Written through setBean, which also marks the binding dirty.
   */
  @Bindable
  protected DrawStyle mBean;

  public DrawStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  /**
   * Also reached through setVariable with BR.bean.
   */
  public abstract void setBean(@Nullable DrawStyle bean);

  /**
   * Returns what was last stored in mBean, which is null before the first setBean.
   */
  @Nullable
  public DrawStyle getBean() {
    return mBean;
  }

  @NonNull
  public static DrawStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params to the cell's root.
    return ViewDataBinding.<DrawStyleItemBinding>inflateInternal(inflater, R.layout.draw_style_item, root, attachToRoot, component);
  }

  @NonNull
  public static DrawStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout params are not applied at inflate time.
    return ViewDataBinding.<DrawStyleItemBinding>inflateInternal(inflater, R.layout.draw_style_item, null, false, component);
  }

  public static DrawStyleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawStyleItemBinding)bind(component, view, R.layout.draw_style_item);
  }
}
