/*
 * Holds the three views of fragment_library_day_word that have ids: a banner frame, a list and a
 * text view. The constructor takes them in the order bannerContainer, rvList, tvDayWrod, and the
 * subclass must pass its mapped views in that same order.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of fragment_library_day_word that have ids; the instance comes from DataBindingUtil.
 */
public abstract class FragmentLibraryDayWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDayWrod;

  protected FragmentLibraryDayWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      RecyclerView rvList,
      TextView tvDayWrod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.rvList = rvList;
    this.tvDayWrod = tvDayWrod;
  }
}
