/*
 * Gives typed access to the banner container and the RecyclerView list of the fragment_news_sub
 * layout. The static inflate overloads all reach ViewDataBinding.inflateInternal with that layout.
 * The bind overloads wrap a view that already exists. The constructor is reached through those
 * paths and stores each view once in a final field.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_hzd_host.R;

public abstract class FragmentNewsSubBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The views arrive already found by the caller, and the observable field count is passed on to
   * ViewDataBinding.
   */
  protected FragmentNewsSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent is used; it is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the result is not
    // added to it.
    return ViewDataBinding.<FragmentNewsSubBinding>inflateInternal(inflater, R.layout.fragment_news_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and no attachment leaves the caller to place the returned root
    // view.
    return ViewDataBinding.<FragmentNewsSubBinding>inflateInternal(inflater, R.layout.fragment_news_sub, null, false, component);
  }

  public static FragmentNewsSubBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_news_sub view instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsSubBinding)bind(component, view, R.layout.fragment_news_sub);
  }
}
