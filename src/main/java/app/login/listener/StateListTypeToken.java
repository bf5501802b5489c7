package app.login.listener;

import com.obvefen.chickensaladchick.model.others.State;

import java.util.ArrayList;

/**
 * Generic type token that lets the JSON loader produce ArrayList<State>; the view model argument
 * is unused.
 */
public class StateListTypeToken extends e.e.c.c0.a<ArrayList<State>> {
    public StateListTypeToken(SignUpViewModel viewModel) {
        super();
    }
}
