package androidx.databinding;

/**
 * The app's merged mapper. DataBindingUtil creates it by this exact name; addMapper also adds
 * every mapper the app's own mapper lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obvavo.aidraw.DataBinderMapperImpl());
  }
}
