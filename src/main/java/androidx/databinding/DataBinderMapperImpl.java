package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name; the data-binding compiler would write
 * it. It hands on to the launcher's mapper, which brings the UI library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prireria.launcher.DataBinderMapperImpl());
  }
}
