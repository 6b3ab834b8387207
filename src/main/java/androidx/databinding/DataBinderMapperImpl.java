package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. The Android build normally generates it;
 * here it merges the app's mapper, which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorsara.cn.DataBinderMapperImpl());
  }
}
