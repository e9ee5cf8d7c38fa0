// Stand-in for the maker's UI library (com.example.module_ui_compose), not in any registry: its data-binding
// mapper, which the app's mappers list as a dependency; it maps no layouts here.
package com.example.module_ui_compose;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
