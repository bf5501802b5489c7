package app.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.obvefen.chickensaladchick.model.others.State;

import java.util.ArrayList;

// Captures the generic type of a state list.
public class StateListType extends TypeToken<ArrayList<State>> {
    /**
     * The argument is ignored; the subclass exists only so the generic type is kept at runtime.
     */
    public StateListType(StoreViewModel StaticFactory) {

    }
}
