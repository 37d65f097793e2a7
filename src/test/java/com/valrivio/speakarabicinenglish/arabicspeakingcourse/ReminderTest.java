/*
 * Drives the daily reminder end to end under Robolectric. Starting MainActivity must leave exactly
 * one alarm, repeating every day from the next 19:00. A list dialog reached from the navigation
 * menu switches the reminder off and on through the "is_daily" preference. A fired alarm must post
 * a notification only once no activity is in front, and tapping that notification goes through
 * AlarmNotification to WordOfTheDay. The last test pins Constants.getNextAlarmTime to today or
 * tomorrow by moving the default time zone.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.navigation.NavigationView;
import com.valrivio.sharedPreference.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Job 18: the daily reminder. */
public class ReminderTest extends AppTestBase {

    /**
     * Shadow of the application's AlarmManager, which records the alarms set or cancelled so the
     * tests can count them and fire them.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /**
     * Opens the reminder dialog from the daily_quotes menu item, checks that it is the app-titled
     * one, ticks list row choice and presses button. The trailing idle runs any work the click
     * posted before the caller asserts. In these tests row 1 with the positive button turns the
     * reminder off, row 0 turns it on, and the negative button changes nothing.
     */
    private void chooseReminder(NavigationView navigation, int choice, int button) {
        navigation.getMenu().performIdentifierAction(R.id.daily_quotes, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constants.appTitle, shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(choice);
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void reminderIsSetDailyAtTheNextSevenPmWhileOnAndCancelledWhenTurnedOff() {
        MainActivity main = start(MainActivity.class);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(Constants.getNextAlarmTime().getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(1, alarms().getScheduledAlarms().size());

        NavigationView navigation = main.findViewById(R.id.mNavigationView);
        chooseReminder(navigation, 1, DialogInterface.BUTTON_NEGATIVE);
        // With a default of true, this only shows that the negative button did not store false.
        assertTrue(SharedPref.getInstance(app).getBoolean("is_daily", true));
        assertEquals(1, alarms().getScheduledAlarms().size());

        chooseReminder(navigation, 1, DialogInterface.BUTTON_POSITIVE);
        // The default here is true, so false must really have been stored.
        assertFalse(SharedPref.getInstance(app).getBoolean("is_daily", true));
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        chooseReminder(navigation, 0, DialogInterface.BUTTON_POSITIVE);
        // The default here is false, so true must really have been stored; the count below shows
        // the alarm is back.
        assertTrue(SharedPref.getInstance(app).getBoolean("is_daily", false));
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void alarmPostsTheReminderOnlyWithNoScreenInFrontAndItsTapOpensTheWordOfTheDay() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        // MainActivity is still resumed, so this firing must post nothing.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // Pausing and stopping leaves no screen in front, so the next firing must post.
        main.pause().stop();
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        Notification reminder = shadowOf(notifications).getNotification(Constants.notificationRequestCode);
        assertEquals(app.getString(R.string.reminder_message), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2131623936, reminder.getSmallIcon().getResId());
        assertEquals(R.mipmap.ic_launcher, reminder.getSmallIcon().getResId());

        // The notification's PendingIntent keeps the Intent it wraps; launching AlarmNotification
        // with that Intent imitates the tap.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        AlarmNotification opened = Robolectric.buildActivity(AlarmNotification.class, tap).setup().get();
        Intent word = nextStarted();
        assertEquals(WordOfTheDay.class.getName(), word.getComponent().getClassName());
        assertTrue(word.getBooleanExtra("FROM_NOTIF", false));
        assertTrue(opened.isFinishing());
    }

    @Test
    public void nextAlarmIsTodayAtSevenPmBeforeThatHourAndTomorrowAfterIt() {
        TimeZone original = TimeZone.getDefault();
        // Minutes since UTC midnight: millis / 60000 is minutes since the epoch, and % 1440 keeps
        // only the part within the current day.
        int utcMinute = (int) (System.currentTimeMillis() / 60000 % 1440);
        try {
            // 10 lies before 19 and 21 lies after it, so both branches of the rule are exercised.
            for (int localHour : new int[]{10, 21}) {
                // Offset that makes the local clock read localHour:00 now, folded into -720..719
                // minutes so the zone stays within ±12 h. With utcMinute 600 (10:00 UTC) and
                // localHour 21: 1260 - 600 + 720 = 1380, floorMod keeps 1380, and minus 720 gives
                // +660. That is UTC+11, where it is 21:00.
                int offsetMinutes = Math.floorMod(localHour * 60 - utcMinute + 720, 1440) - 720;
                TimeZone zone = new SimpleTimeZone(offsetMinutes * 60000, "Local");
                TimeZone.setDefault(zone);
                Calendar expected = Calendar.getInstance(zone);
                expected.set(Calendar.HOUR_OF_DAY, 19);
                expected.set(Calendar.MINUTE, 0);
                expected.set(Calendar.SECOND, 0);
                expected.set(Calendar.MILLISECOND, 0);
                // Past 19:00 local time, the expected alarm moves to the next day.
                if (localHour > 19) {
                    expected.add(Calendar.DAY_OF_MONTH, 1);
                }
                assertEquals(expected.getTimeInMillis(), Constants.getNextAlarmTime().getTimeInMillis());
            }
        } finally {
            // Restores the JVM-wide default so later tests see the usual zone.
            TimeZone.setDefault(original);
        }
    }
}
