// Stand-in for the data-binding mapper that the original build generated for the list-adapter library
// (com.chad.library); no jar on the class path holds it. The app's mappers list it; it maps no layouts here.
package com.chad.library;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
