/*
 * Checks that the app's messaging service, found through the manifest by the messaging-event
 * action, turns one incoming remote message into exactly one system notification. That
 * notification must sit on the FCM_CHANNEL channel at high importance, carry the message's title
 * and body, and open MainActivity with the clear-top flag when tapped. Robolectric's shadows of
 * the notification manager and the pending intent let the test read all of this back.
 */
package ir.zaldetec.management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import com.google.firebase.messaging.RemoteMessage;

/** An incoming push message: a notification on the app's channel that opens the manager app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void incomingPushShowsANotificationThatOpensTheApp() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving this action within the app's own package proves the manifest registers the
        // service that the test then drives.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        Bundle payload = new Bundle();
        payload.putString("from", "x@fcm");
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "هزینه جدید");
        payload.putString("gcm.n.body", "هزینه «شارژ آبان» برای واحد شما ثبت شد.");
        // The service is created through Robolectric's lifecycle and handed the message directly,
        // with no messaging backend involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(payload));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notifications);
        assertEquals(1, manager.size());
        Notification shown = manager.getAllNotifications().get(0);
        assertEquals("FCM_CHANNEL", shown.getChannelId());
        // The channel is looked up by its id, so this also fails if the service posts to a channel
        // it never created.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("FCM_CHANNEL").getImportance());
        assertEquals("هزینه جدید", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("هزینه «شارژ آبان» برای واحد شما ثبت شد.", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // Masking narrows the check to the one flag, so any other flags on the intent do not
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, opens.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
