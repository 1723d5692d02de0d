/*
 * Registers the app package's own mapper, so its layout ids resolve to its binding classes.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new dk.telvetro.bilkatogo.DataBinderMapperImpl());
  }
}
