/*
 * Declares the typed view handles of fragment_home_novel: the banner FrameLayout and the
 * ComposeView, plus the data field that setData fills. FragmentHomeNovelBindingImpl passes both
 * views in from its mapped array and implements setData.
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
 * Exposes the views of fragment_home_novel that have ids, and its data variable.
 */
public abstract class FragmentHomeNovelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ComposeView novelHomeComposeView;

  @Nullable
  protected BaseViewModel mData;

  /**
   * Stores only the two given views; the local field count is handed straight to ViewDataBinding.
   */
  protected FragmentHomeNovelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ComposeView novelHomeComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.novelHomeComposeView = novelHomeComposeView;
  }

  /**
   * The Impl stores the value, sets dirty bit 0x1 and queues a rebind.
   */
  public abstract void setData(@Nullable BaseViewModel data);
}
