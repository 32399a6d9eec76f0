/*
 * Describes the fragment_home layout as an abstract data binding: fifteen final view references
 * plus a HomeViewModel variable held in mViewModel. A subclass passes the views in through the
 * constructor and implements setViewModel, which stores the model and triggers rebinding.
 * getViewModel only reads back what was stored. The static inflate and bind factories hand the
 * layout id to ViewDataBinding and cast the result to this type. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.obvavo.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.aidraw.R;
import com.obvavo.aidraw.viewmodel.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button generateBtn;

  @NonNull
  public final CardView imgFileLayout;

  @NonNull
  public final CardView imgResult;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatEditText promptEdit;

  @NonNull
  public final TextView promptLabel;

  @NonNull
  public final CardView promptLayout;

  @NonNull
  public final ImageView randomGe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CardView styleLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView uploadDesc;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final TextView uploadLabel;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentHomeBindingImpl passes 5. Each view argument is stored as given, so the subclass must
   * pass them in this parameter order.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button generateBtn, CardView imgFileLayout, CardView imgResult, TextView label,
      AppCompatEditText promptEdit, TextView promptLabel, CardView promptLayout, ImageView randomGe,
      RecyclerView recyclerView, ScrollView scrollView, CardView styleLayout, Toolbar toolBar,
      TextView uploadDesc, ImageView uploadIcon, TextView uploadLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateBtn = generateBtn;
    this.imgFileLayout = imgFileLayout;
    this.imgResult = imgResult;
    this.label = label;
    this.promptEdit = promptEdit;
    this.promptLabel = promptLabel;
    this.promptLayout = promptLayout;
    this.randomGe = randomGe;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.styleLayout = styleLayout;
    this.toolBar = toolBar;
    this.uploadDesc = uploadDesc;
    this.uploadIcon = uploadIcon;
    this.uploadLabel = uploadLabel;
  }

  /**
   * Also reached through setVariable with BR.viewModel.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns null until a model is set, and again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. In both cases the binding for
    // the layout's own root is returned.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without layout params from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_home. The cast narrows the library's
    // general binding to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
