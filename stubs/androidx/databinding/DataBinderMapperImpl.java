// Stands in for the androidx.databinding.DataBinderMapperImpl that the data-binding build step generates for the app.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.wellavel.deliveroo");
    }
}
