/*
 * The constructor adds one mapper; MergedDataBinderMapper then asks it and its dependencies about
 * every bound layout.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name. It serves the app's mapper, which brings in the
 * structure mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new live.cupcake.android.netwa.DataBinderMapperImpl());
  }
}
