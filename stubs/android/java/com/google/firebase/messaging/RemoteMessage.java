// Stand-in for Firebase Messaging: RemoteMessage, one push message as the app's service reads it
// (its data map, message type and notification block). Built from the extras of the intent that
// starts the service: "message_type", "notification_title" and "notification_body" fill the
// type and the notification block, every other string extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_BODY = "notification_body";

    private final Map<String, String> data;
    private final String messageType;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Map<String, String> values = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals(EXTRA_MESSAGE_TYPE)
                    && !key.equals(EXTRA_NOTIFICATION_TITLE) && !key.equals(EXTRA_NOTIFICATION_BODY)) {
                values.put(key, (String) value);
            }
        }
        data = Collections.unmodifiableMap(values);
        messageType = extras.getString(EXTRA_MESSAGE_TYPE);
        String title = extras.getString(EXTRA_NOTIFICATION_TITLE);
        String body = extras.getString(EXTRA_NOTIFICATION_BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getMessageType() {
        return messageType;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
