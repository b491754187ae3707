/*
 * Sends Firebase push messages to the app's messaging service under Robolectric and inspects the
 * one notification it posts. servePicture encodes a 4 by 3 PNG of a single colour and serves it
 * for every path from a JDK HttpServer on a free loopback port. It records each requested path in
 * fetched, so a test can tell which image the service downloaded. receive finds the service class
 * by resolving the messaging event intent in the app's package, creates it, delivers the message
 * and returns the only posted notification. tap fires that notification's content intent and
 * returns the activity it starts.
 */
package com.elleria.calc.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.elleria.calc.AppTest;
import com.elleria.calc.login.activity.LoginActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A push message becomes a shown notification; its picture comes from a server on this machine. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationServiceCalcTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> fetched = new CopyOnWriteArrayList<>();
    private HttpServer pictures;
    private String base;

    @Before
    public void servePicture() throws Exception {
        // With the class's native graphics mode, Bitmap encodes and decodes real pixels, so the
        // colour can be read back from the notification.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0, 128, 255));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pictures.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            // The same PNG bytes are returned whatever path is asked for; the length is their byte
            // count.
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        pictures.start();
        base = "http://127.0.0.1:" + pictures.getAddress().getPort();
    }

    @After
    public void stopServer() {
        pictures.stop(0);
    }

    /** The service the manifest registers for Firebase's messaging event gets the message, as Firebase hands it over. */
    private Notification receive(RemoteMessage message) throws Exception {
        // Resolving the intent instead of naming a class makes the test use whichever service the
        // manifest registers for the event.
        String name = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name;
        FirebaseMessagingService service = Robolectric.buildService(
                Class.forName(name).asSubclass(FirebaseMessagingService.class)).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted, and its channel must exist, since on Android 8
        // and later a notification without one is not shown.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        return notification;
    }

    private Intent tap(Notification notification) throws Exception {
        // send fires the PendingIntent, and Robolectric records the started activity on the
        // application's shadow.
        notification.contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void dataMessageShowsItsTextAndPictureAndOpensItsLink() throws Exception {
        // A data-only message: the title, text, link and image all come from the data map.
        Notification notification = receive(new RemoteMessage.Builder("calc@fcm.example")
                .addData("title", "New plan")
                .addData("message", "Try the new calculator")
                .addData("actionUrl", "URL$$https://localhost:8443/home")
                .addData("image", base + "/offer.png")
                .build());

        assertEquals("New plan", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try the new calculator", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Only the data image path was requested, and only once.
        assertEquals(List.of("/offer.png"), fetched);
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // The 4-pixel width and the colour at (2, 1) show that the served PNG was decoded into the
        // big picture.
        assertEquals(4, picture.getWidth());
        assertEquals(Color.rgb(0, 128, 255), picture.getPixel(2, 1));

        // The URL$$ prefix is removed from actionUrl, leaving the plain address as the view
        // intent's data.
        Intent opened = tap(notification);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://localhost:8443/home", opened.getDataString());
    }

    @Test
    public void notificationPayloadReplacesTheDataTextAndPictureAndABlankLinkOpensTheLoginScreen() throws Exception {
        // The gcm.n keys form the notification part of the message: its title, text and image are
        // used instead of the data values, and only its image is fetched.
        Bundle bundle = new Bundle();
        bundle.putString("title", "Data title");
        bundle.putString("message", "Data body");
        // A link made of the prefix and spaces counts as no link, so the tap opens LoginActivity.
        bundle.putString("actionUrl", "URL$$   ");
        bundle.putString("image", base + "/data.png");
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Renewal due");
        bundle.putString("gcm.n.body", "Your client's premium is due");
        bundle.putString("gcm.n.image", base + "/notification.png");
        Notification notification = receive(new RemoteMessage(bundle));

        assertEquals("Renewal due", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your client's premium is due", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(List.of("/notification.png"), fetched);
        assertEquals(LoginActivity.class.getName(), tap(notification).getComponent().getClassName());
    }

    @Test
    public void noLinkOpensTheLoginScreenAndAnUnreachablePictureLeavesTheText() throws Exception {
        // Stopping the server first makes the picture download fail.
        pictures.stop(0);
        Notification notification = receive(new RemoteMessage.Builder("calc@fcm.example")
                .addData("title", "Hello").addData("message", "Welcome back")
                .addData("actionUrl", "https://localhost:8443/home").addData("image", base + "/gone.png").build());

        // With no picture, the message is shown as big text instead.
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("Welcome back", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // This actionUrl has no URL$$ prefix, and the tap opens LoginActivity just as it does with
        // no link.
        assertEquals(LoginActivity.class.getName(), tap(notification).getComponent().getClassName());
    }
}
