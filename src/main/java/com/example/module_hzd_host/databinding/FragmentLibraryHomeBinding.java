/*
 * Holds typed references to the views of the fragment_library_home layout, namely a banner
 * container, two images, an ImgTabLayout and a ViewPager, and offers static ways to obtain one.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout. bind instead
 * attaches to a view that has already been inflated. The view fields are final and are set once,
 * in the constructor.
 */
package com.example.module_hzd_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.module_hzd_host.R;
import com.example.module_ui_compose.widget.ImgTabLayout;

public abstract class FragmentLibraryHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivFenLei;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImgTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Subclasses pass in the views they found, plus the observable field count, which goes on to
   * ViewDataBinding; each view is stored exactly as given.
   */
  protected FragmentLibraryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivFenLei, ImageView ivTitle, ImgTabLayout tablayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivFenLei = ivFenLei;
    this.ivTitle = ivTitle;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with it false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentLibraryHomeBinding>inflateInternal(inflater, R.layout.fragment_library_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentLibraryHomeBinding>inflateInternal(inflater, R.layout.fragment_library_home, null, false, component);
  }

  public static FragmentLibraryHomeBinding bind(@NonNull View view) {
    // Takes a view that was already inflated from fragment_library_home instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLibraryHomeBinding)bind(component, view, R.layout.fragment_library_home);
  }
}
