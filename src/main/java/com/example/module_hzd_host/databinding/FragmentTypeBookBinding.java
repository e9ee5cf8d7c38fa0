/*
 * Exposes the add button image and the RecyclerView of the fragment_type_book layout as typed
 * fields. The inflate overloads differ only in whether a parent and a DataBindingComponent are
 * given, and all of them call ViewDataBinding.inflateInternal. The bind overloads attach to an
 * existing view. Both fields are final and set once in the constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

public abstract class FragmentTypeBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Both views are supplied by the caller, and the local field count goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentTypeBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentTypeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root given with attachToRoot false only supplies layout parameters; with true, the new
    // views are added under it.
    return ViewDataBinding.<FragmentTypeBookBinding>inflateInternal(inflater, R.layout.fragment_type_book, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTypeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root is neither attached nor given a container's
    // layout parameters.
    return ViewDataBinding.<FragmentTypeBookBinding>inflateInternal(inflater, R.layout.fragment_type_book, null, false, component);
  }

  public static FragmentTypeBookBinding bind(@NonNull View view) {
    // Binds to a view that already holds fragment_type_book content rather than inflating new
    // views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTypeBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTypeBookBinding)bind(component, view, R.layout.fragment_type_book);
  }
}
