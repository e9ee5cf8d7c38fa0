/*
 * Declares the typed view handles of fragment_home_writing: the banner FrameLayout and the
 * ComposeView, plus the data field that setData fills. FragmentHomeWritingBindingImpl supplies
 * both views from its mapped array and implements setData.
 */
package com.dev.module_zqc_novel_reader.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * Exposes the views of fragment_home_writing that have ids, and its data variable.
 */
public abstract class FragmentHomeWritingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView writingHomeComposeView;

  @Nullable
  protected BaseViewModel mData;

  /**
   * Only keeps the two views it is given; the local field count goes on to ViewDataBinding.
   */
  protected FragmentHomeWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ComposeView writingHomeComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.writingHomeComposeView = writingHomeComposeView;
  }

  /**
   * Implemented by the Impl, which stores the value, sets its dirty bit and queues a rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);
}
