package com.dev.ui_composable;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The mapper of a module that has no binding layouts: it maps nothing.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
