/*
 * Holds the three views of activity_fenlei_book that FenLeiBookActivity uses. The constructor
 * stores the views its subclass passes in.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of activity_fenlei_book that have ids; the instance comes from DataBindingUtil.
 */
public abstract class ActivityFenleiBookBinding extends ViewDataBinding {
  /**
   * FenLeiBookActivity gives this frame to AdUtils for its banner.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * bindItemRows fills it with one row per tab on each emission of the tab flow.
   */
  @NonNull
  public final RecyclerView rvListFL;

  protected ActivityFenleiBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer,
      ImageView ivBack,
      RecyclerView rvListFL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.rvListFL = rvListFL;
  }
}
