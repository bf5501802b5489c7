package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It joins the app's own mapper, which in turn
 * brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // The app's mapper brings in the mappers it depends on.
        addMapper(new com.obvefen.chickensaladchick.DataBinderMapperImpl());
    }
}
