package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the merged mapper that DataBindingUtil
 * loads by this name, holding the app's own mapper (which adds the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new ch.cybeno.immoapp.DataBinderMapperImpl());
    }
}
