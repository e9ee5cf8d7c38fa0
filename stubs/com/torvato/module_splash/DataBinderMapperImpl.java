// Stand-in for the maker's splash module (com.torvato.module_splash), not in any registry: its data-binding
// mapper, which the app's mappers list as a dependency; it maps no layouts here.
package com.torvato.module_splash;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
