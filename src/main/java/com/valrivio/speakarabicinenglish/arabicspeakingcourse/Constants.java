/*
 * Static holder for app-wide ad flags, request codes, URLs and UI strings, plus helpers for
 * toasts, JSON parsing, reading assets, checking the network, the daily 7 P.M. reminder alarm and
 * opening a store page. The message fields start as empty strings and are filled by
 * loadResourceStrings. scheduleDailyAlarm and cancelDailyAlarm build matching PendingIntents from
 * the same receiver and request code, so a cancel removes what the schedule set.
 */
package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.valrivio.helper.AlarmReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class Constants {


    /**
     * These flags default to false and are read when a screen is set up; for example,
     * DetailPageAll adds a banner only when showBannerAds is true.
     */
    public static boolean showBannerAds;
    public static boolean showInterstitialAds;
    public static boolean showNativeAds;
    public static boolean showAppOpenAds;

    /**
     * The schedule and cancel methods must both use this code, or the cancel would not match the
     * scheduled PendingIntent.
     */
    public static int alarmRequestCode = 1010;
    public static int notificationRequestCode = 1212;

    public static String encryptionKeyOne = "YOUR_ENCRYPTION_KEY_ONE";
    public static String encryptionKeyTwo = "YOUR_ENCRYPTION_KEY_TWO";

    /**
     * Starts empty and is filled once by DetailPageAll; "**" marks the place of the language code
     * and "##" the place of the encoded phrase.
     */
    public static String playbackUrlTemplate = "";

    public static String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID";
    public static String PRIVACY_POLICY_URL = "https://www.example.com/privacy-policy";

    public static String appTitle = "";
    public static String rateMessage = "";
    public static String shareMessage = "";
    public static String feedbackMessage = "";
    public static String exitMessage = "";
    public static String aboutText = "";
    public static String reminderTitle = "";
    public static String reminderMessage = "";
    public static String noInternetMessage = "";
    public static String errorMessage = "";
    public static String loadingMessage = "";

    public static void showToast(Context context, String text){


        Toast toast= Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }


    // Returns the part after the first colon; a string without a colon is returned unchanged
    public static String getValueAfterColon(String originalString){
        String retValue = originalString;


        // split drops trailing empty pieces, so "a:" gives one piece and is returned as it is,
        // while ":b" gives "" and "b" and returns "b".
        String strArr[] = originalString.split(":");
        if(strArr.length > 1){
            // With two or more colons everything after the first one is kept, so "a:b:c" returns
            // "b:c" with its colon intact.
            if(strArr.length >= 3){
                retValue = originalString.substring(originalString.indexOf(":") + 1);
            }
            else {
                // Exactly two pieces: "Hello:World" returns "World".
                retValue = "";
                for(int cnt = 1; cnt < strArr.length; cnt++){
                    retValue += strArr[cnt];
                }
            }
        }

        return retValue;
    }



    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Returns an Object that callers must cast to classOfT; date fields in the JSON must match the
     * builder's "M/d/yy hh:mm a" pattern.
     */
    public static Object fromJson(String jsonString, Class classOfT){
        return createGson().create().fromJson(jsonString, classOfT);
    }

    private static GsonBuilder createGson() {
        GsonBuilder builder = new GsonBuilder();

        builder.setDateFormat("M/d/yy hh:mm a");
        return builder;
    }

    /**
     * Reads the asset in one call into a buffer sized by available(), decodes it as UTF-8, and
     * returns null on an IOException.
     */
    public static String readAssetFile(Context context, String fileName) {

        String json = null;
        try {

            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


    /**
     * Must run before the message fields are used; the rate, share and feedback messages get the
     * package name appended to them.
     */
    public static void loadResourceStrings(Context context){
        appTitle = context.getResources().getString(R.string.ad_title);
        rateMessage = context.getResources().getString(R.string.rate_us_message)+context.getPackageName();
        shareMessage = context.getResources().getString(R.string.tell_friend_msg)+context.getPackageName();
        feedbackMessage = context.getResources().getString(R.string.send_feedback_message)+context.getPackageName();
        exitMessage = context.getResources().getString(R.string.exit_message);
        reminderMessage = context.getResources().getString(R.string.reminder_message);
        aboutText = context.getResources().getString(R.string.about_content);
        noInternetMessage = context.getResources().getString(R.string.no_network_message);
        errorMessage = context.getResources().getString(R.string.error_message);
        loadingMessage = context.getResources().getString(R.string.loading_message);

    }


    /**
     * Sets an RTC_WAKEUP repeating alarm that broadcasts to AlarmReceiver with the extra "type"
     * set to 1, first at getNextAlarmTime and then every INTERVAL_DAY. Reusing the same
     * PendingIntent replaces an earlier alarm instead of adding a second one.
     */
    public static void scheduleDailyAlarm(Context context){
        Calendar calSet = Constants.getNextAlarmTime();

        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.putExtra("type",1);
        PendingIntent pendingIntent;
        // From Android 12 (S) on, every PendingIntent must declare its mutability, so
        // FLAG_IMMUTABLE is added there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, alarmIntent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else{
            pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Repeat daily, starting at the next 7 P.M.

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calSet.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);


    }

    /**
     * Setting HOUR to 7 with AM_PM set to PM gives 19:00 today, and 24 hours are added if that
     * time has already passed. Example: at 20:15 it returns 19:00 tomorrow, and at 18:00 it
     * returns 19:00 today.
     */
    public static Calendar getNextAlarmTime() {
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = (Calendar) calNow.clone();



        calSet.set(Calendar.HOUR, 7);
        calSet.set(Calendar.MINUTE, 0);
        calSet.set(Calendar.SECOND, 0);
        calSet.set(Calendar.MILLISECOND, 0);
        calSet.set(Calendar.AM_PM, Calendar.PM);

        if (System.currentTimeMillis() > calSet.getTimeInMillis()) {

            calSet.setTimeInMillis(calSet.getTimeInMillis() + DateUtils.DAY_IN_MILLIS);
        }
        return calSet;
    }

    /**
     * Rebuilds the PendingIntent with the same receiver, request code and flags. Extras take no
     * part in intent matching, so the missing "type" extra still matches the scheduled intent.
     * Both the alarm and the PendingIntent itself are cancelled.
     */
    public static void cancelDailyAlarm(Context context){
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        PendingIntent pendingIntent;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, alarmIntent, PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT);

        }
        else{
            pendingIntent = PendingIntent.getBroadcast(context, Constants.alarmRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void openAppStorePage(Context c, String appPackageName) {
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));

        }

    }
}
