// Stand-in for Firebase Messaging: FirebaseMessaging, the members the sign-in code calls.
// A real push token needs its maker's servers and a google-services config, neither of which is
// here. Tokens reach the app through FirebaseMessagingService.onNewToken; this class keeps the
// auto-init flag and deletes nothing remote: deleteToken completes at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private boolean autoInitEnabled = true;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
