package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the views of activity_daka_everyday that have ids; the instance comes from DataBindingUtil.
 */
public abstract class ActivityDakaEverydayBinding extends ViewDataBinding {
  protected ActivityDakaEverydayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
