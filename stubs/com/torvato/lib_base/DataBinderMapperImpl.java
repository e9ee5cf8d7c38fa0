// Stand-in for the maker's base library (com.torvato.lib_base), not in any registry: its data-binding
// mapper, which the app's mappers list as a dependency; it maps no layouts here.
package com.torvato.lib_base;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
