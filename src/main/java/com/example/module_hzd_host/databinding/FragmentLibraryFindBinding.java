/*
 * Holds typed references to the id-bearing views of fragment_library_find and declares the setter
 * for its BaseViewModel data variable. A concrete binding subclass passes in the views that were
 * found when the layout was bound, and it implements setData. Each view field is final and is
 * assigned once, after the base class has stored the binding component, root and local field
 * count.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvato.lib_base.viewModel.BaseViewModel;

/**
 * Exposes the views of fragment_library_find that have ids, and its data variable, whose
 * currentType the entry clicks set.
 */
public abstract class FragmentLibraryFindBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivCreateNovel;

  @NonNull
  public final ImageView ivDaka;

  @NonNull
  public final ImageView ivLgRead;

  @NonNull
  public final ImageView ivLgSf;

  @NonNull
  public final ImageView ivReadGan;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvChineseTxt;

  @NonNull
  public final TextView tvEnglishTxt;

  /**
   * Stays null until a value is stored. It is protected so that the subclass implementing setData
   * can keep and read it.
   */
  @Nullable
  protected BaseViewModel mData;

  protected FragmentLibraryFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ImageView ivCreateNovel, ImageView ivDaka, ImageView ivLgRead,
      ImageView ivLgSf, ImageView ivReadGan, ImageView ivTitle, TextView tvChineseTxt,
      TextView tvEnglishTxt) {
    // Must run before the fields are set, as any superclass call must. The count is how many
    // observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivCreateNovel = ivCreateNovel;
    this.ivDaka = ivDaka;
    this.ivLgRead = ivLgRead;
    this.ivLgSf = ivLgSf;
    this.ivReadGan = ivReadGan;
    this.ivTitle = ivTitle;
    this.tvChineseTxt = tvChineseTxt;
    this.tvEnglishTxt = tvEnglishTxt;
  }

  /**
   * Abstract, so the subclass decides how the variable is stored and bound.
   */
  public abstract void setData(@Nullable BaseViewModel data);
}
