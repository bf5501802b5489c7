package app.auth;

import e.e.a.c.o.c_2;
import e.e.a.c.o.g_2;
import e.e.b.h.f_2;
import e.e.b.h.t.d0;

public final class AuthStatusListener implements c_2 {

    public final AuthManager authManager;

    public AuthStatusListener(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void a(g_2 task) {
        // A failed task falls through and reports false, the same as an unverified user.
        if (task.o()) {
            f_2 user = authManager.firebaseAuth.f;
            // Reports true only when a current user exists and that user's flag holds; it returns
            // early so false is not posted afterwards.
            if (user != null && ((d0) user).c.h) {
                authManager.loadingState.j(Boolean.TRUE);
                return;
            }
        }
        authManager.loadingState.j(Boolean.FALSE);
    }
}
