// Stand-in for the maker's base library (com.torvato.lib_base), not in any registry: the data-binding
// fragment base its fragments extend. Java so that subclasses may take initView's view as View or View?.
package com.torvato.lib_base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torvato.lib_base.viewModel.BaseViewModel;

import java.lang.reflect.ParameterizedType;

public abstract class BaseMvvmFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
  protected Context mContext;
  private B binding;
  private VM viewModel;

  public abstract int initLayout();

  public abstract int initBR();

  public abstract void initView(View view, Bundle savedInstanceState);

  public B getBinding() {
    return binding;
  }

  public VM getViewModel() {
    return viewModel;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  @SuppressWarnings("unchecked")
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
    // The view model class is the second type argument the subclass gives.
    Class<VM> vmClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
    viewModel = new ViewModelProvider(this).get(vmClass);
    binding.setVariable(initBR(), viewModel);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    initView(view, savedInstanceState);
  }

  public void navigateTo(Class<?> activity) {
    startActivity(new Intent(requireContext(), activity));
  }
}
