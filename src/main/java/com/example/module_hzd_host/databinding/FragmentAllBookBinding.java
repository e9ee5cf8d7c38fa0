/*
 * Holds the two views of fragment_all_book that have ids, an ImageView and a RecyclerView. The
 * constructor stores the views its subclass passes in after mapping the layout.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the views of fragment_all_book that have ids; the instance comes from DataBindingUtil.
 */
public abstract class FragmentAllBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvList;

  protected FragmentAllBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.rvList = rvList;
  }
}
