/*
 * Captures the ArrayList<State> generic type so Gson can read a JSON state list into that concrete
 * type.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.others.State;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StateListTypeToken extends TypeToken<ArrayList<State>> {
    public StateListTypeToken(SignUpViewModel viewModel) {
        super();
    }
}
