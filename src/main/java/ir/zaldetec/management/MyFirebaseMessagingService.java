/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived picks the title and body, then showNotification makes sure the channel exists,
 * builds a notification that opens MainActivity when tapped, and posts it.
 */
package ir.zaldetec.management;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "FCM_CHANNEL";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = "نوتیفیکیشن جدید";
        String message = "متن پیام";

        // اگر notification payload دارد
        if (remoteMessage.getNotification() != null) {
            // A notification payload without a title or body gives null here, and the null is
            // passed on unchanged.
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        }

        showNotification(title, message);
    }

    private void showNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // برای اندروید 8+ کانال نوتیفیکیشن لازمه
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists is allowed, so this runs on every
            // message, but the system keeps the importance set when the channel was first created.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "اعلان‌های FCM",
                    NotificationManager.IMPORTANCE_HIGH
            );
            manager.createNotificationChannel(channel);
        }

        // Intent برای باز شدن اکتیویتی هنگام کلیک روی نوتیفیکیشن
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent. FLAG_IMMUTABLE is required when targeting Android 12 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // ساخت نوتیفیکیشن
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);

        // Using the current time as the id keeps separate messages as separate notifications. The
        // int cast keeps only the low 32 bits, so the id may be negative.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
