package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.obvefen.chickensaladchick.model.others.Country;

import java.util.ArrayList;

// Captures the generic type of a country list.
public class CountryListType extends TypeToken<ArrayList<Country>> {
    /**
     * The argument is ignored; the subclass exists only so the generic type is kept at runtime.
     */
    public CountryListType(StoreViewModel StaticFactory) {

    }
}
