/*
 * Combines the phoenix and raiden data-binding mappers into one merged mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selmeto.tvod.phoenix.DataBinderMapperImpl());
    addMapper(new com.selmeto.tvod.raiden.DataBinderMapperImpl());
  }
}
