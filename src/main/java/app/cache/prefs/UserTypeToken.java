package app.cache.prefs;

import com.google.gson.reflect.TypeToken;
import com.obvefen.chickensaladchick.model.others.User;

/**
 * TypeToken to get the {@link java.lang.reflect.Type} of {@link User}
 */
public class UserTypeToken extends TypeToken<User> {
    /**
     * The prefsStore argument is not used; the subclass exists only to capture the generic User
     * type.
     */
    public UserTypeToken(PrefsStore prefsStore) {
        super();
    }
}
