// Stand-in for Facebook Login: CallbackManager, the members the app calls. Facebook login needs an
// app id and Facebook's servers, neither of which is here. The hosting activity forwards its
// results here; a result for a registered request code goes to that code's handler.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    void registerCallback(int requestCode, ResultHandler handler);

    void unregisterCallback(int requestCode);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private final Map<Integer, ResultHandler> handlers = new HashMap<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    ResultHandler handler = handlers.get(requestCode);
                    if (handler == null) return false;
                    handler.onActivityResult(resultCode, data);
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, ResultHandler handler) {
                    handlers.put(requestCode, handler);
                }

                @Override
                public void unregisterCallback(int requestCode) {
                    handlers.remove(requestCode);
                }
            };
        }
    }
}
