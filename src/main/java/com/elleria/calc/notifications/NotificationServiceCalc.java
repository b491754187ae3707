/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification through
 * AppUtils.sendNotification. A new registration token is only logged. The data payload is read
 * first, and a notification payload, when present, then overrides the title, body and image. The
 * intent for tapping the notification opens an external URL when the data's actionUrl carries the
 * URL prefix, and otherwise opens LoginActivity.
 */
package com.elleria.calc.notifications;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.login.activity.LoginActivity;
import com.elleria.calc.utils.AppUtils;

import java.util.Map;

public class NotificationServiceCalc extends FirebaseMessagingService {
    private static final String TAG = "NotifServiceCalc";

    /**
     * Five-character prefix that marks actionUrl as a link, which is why the code strips it with
     * substring(5).
     */
    private static final String URL_IDENTIFIER = "URL$$";


    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    /**
     * The token is written to the log and is not sent anywhere else.
     */
    private void sendRegistrationToServer(String token) {
        IpruLogger.Log(TAG, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String imgPath = null;
        String title = null;
        String body = null;
        String ACTION_URL = null;
        String CATEGORY = null;
        String MSG_ID = null;
        String ICON = null;
        if (message.getData().size() > 0) {
            Map<String, String> data = message.getData();
            ACTION_URL = data.get("actionUrl");
            imgPath = data.get("image");
            title = data.get("title");
            body = data.get("message");
            CATEGORY = data.get("category");
            MSG_ID = data.get("msgId");
            ICON = data.get("icon");
        }

        // Runs after the data payload is read, so notification fields win whenever both payloads
        // are present.
        if (message.getNotification() != null) {
            title = message.getNotification().getTitle();
            body = message.getNotification().getBody();
            Uri imageURL = message.getNotification().getImageUrl();
            // A null image URL keeps any image path taken from the data payload.
            if (imageURL != null)
                imgPath = imageURL.toString();
        }

        Intent intent;
        if (ACTION_URL != null && ACTION_URL.startsWith(URL_IDENTIFIER) && !ACTION_URL.substring(5).trim().isEmpty()) {
            String actionUrl = ACTION_URL.substring(5);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
        } else
            intent = new Intent(this, LoginActivity.class);

        AppUtils.sendNotification(this, intent, title, body, imgPath);
    }

}
