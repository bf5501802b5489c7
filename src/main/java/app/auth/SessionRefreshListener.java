package app.auth;

import e.e.a.c.o.c_2;
import e.e.a.c.o.g_2;

public final class SessionRefreshListener implements c_2 {

    public final AuthManager authManager;

    public SessionRefreshListener(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void a(g_2 task) {
        // Only a successful task that carries a result triggers the refresh.
        if (task.o() && task.k() != null) {
            // Passes saveToken true so the new token is stored; no extra listener is attached.
            authManager.refreshToken(false, null, true);
        }
    }
}
