package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper, whose collectDependencies brings in the
 * module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.module_hzd_host.DataBinderMapperImpl());
  }
}
