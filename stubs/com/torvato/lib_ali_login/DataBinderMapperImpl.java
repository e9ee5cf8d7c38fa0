// Stand-in for the maker's sign-in library (com.torvato.lib_ali_login), not in any registry: its data-binding
// mapper, which the app's mappers list as a dependency; it maps no layouts here.
package com.torvato.lib_ali_login;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
