/*
 * Turns an incoming broadcast into a reminder notification, unless LifecycleHandler reports the
 * app is in the foreground. onReceive checks the foreground state first. On Android O and later it
 * then registers the channel the notification is posted to. It then builds and posts a
 * notification whose tap opens AlarmNotification. The context from onReceive is kept in a field
 * for showAlarmNotification, so it must be set before that call.
 */
package com.valrivio.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valrivio.speakarabicinenglish.arabicspeakingcourse.AlarmNotification;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.Constants;
import com.valrivio.speakarabicinenglish.arabicspeakingcourse.R;

public class AlarmReceiver extends BroadcastReceiver {

    DBHelper dbHelper;

    int alarmType = 1;
    int notificationId = 36793;

    Context context;


    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        dbHelper = new DBHelper(context);

        // A user who is already in the app gets no reminder; nothing is posted and no channel is
        // created.
        if (LifecycleHandler.isApplicationInForeground()) {
            return;
        }

        // Channels exist only from API 26, and there a notification posted to an unregistered
        // channel is not shown. Creating a channel again with the same id does not add a second
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
        }
        showAlarmNotification();

    }


    private void createNotificationChannel(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The id "stt_channel" must match the one passed to NotificationCompat.Builder below, or
        // the notification has no channel.
        NotificationChannel channel = new NotificationChannel("stt_channel", "Learn English in Urdu Alarm", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Learn English in Urdu Alarm");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void showAlarmNotification() {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION); /* Set default notification sound */

        Intent intent = new Intent(context, AlarmNotification.class);
        intent.putExtra("type", 1);
        // NEW_TASK is needed to start an activity from a receiver context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT replaces the extras of a
        // pending intent with the same request code, and FLAG_ONE_SHOT lets it fire once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingIntent = PendingIntent.getActivity(context, Constants.notificationRequestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(context, Constants.notificationRequestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "stt_channel")
                .setContentTitle(Constants.reminderTitle)
                .setContentText(Constants.reminderMessage)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The notification id equals the pending intent's request code and is fixed, so each
            // alarm replaces the previous reminder instead of stacking a new one.
            notificationManager.notify(Constants.notificationRequestCode, notification);
        }
    }


}
