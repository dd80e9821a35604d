/*
 * The constructor adds a single mapper instance, so the merged mapper starts with exactly one
 * delegate.
 */
package androidx.databinding;

/**
 * Loaded by DataBindingUtil under this name; it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new br.com.cybenia.obadialer.DataBinderMapperImpl());
  }
}
