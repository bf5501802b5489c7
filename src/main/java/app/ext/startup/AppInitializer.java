package app.ext.startup;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

/**
 * Starts the SDKs the app uses before anything reads from them: Firebase, and Facebook, whose
 * access token AuthManager checks when it is created.
 */
public class AppInitializer {

    public static void init(Context context) {
        FirebaseApp.initializeApp(context);
        FacebookSdk.sdkInitialize(context);
    }
}
