package app.auth;

import e.e.a.c.o.c_2;
import e.e.a.c.o.g_2;

public final class TokenSaver implements c_2 {

    public final AuthManager authManager;

    public TokenSaver(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void a(g_2 task) {
        // Nothing is saved on failure or on an empty result, so the previously stored token stays.
        if (task.o() && task.k() != null) {
            String token = ((e.e.b.h.g_2) task.k()).a;
            authManager.appStorage.saveAuthToken(token);
        }
    }
}
