/*
 * Plays the game's side of the plug-in on Robolectric and prints what happens instead of asserting
 * it. It schedules two reminders, cancels one, fires the alarm that remains and lists what reached
 * the status bar. It then marks the app active, schedules and fires another alarm, and reports
 * whether that one was posted.
 */
package com.lanrinor.localnotification;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's part, as its scripts do it, on Robolectric: `mvn -q test -Dtest=GameExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        localNotification plugin = new localNotification();
        plugin.setActiveApp(false);
        // With unit 0 (seconds in LocalNotificationTest's table) this asks for key 1 thirty
        // seconds from now.
        plugin.sendNotification("Your energy is full", 30, 1, 0);
        // With unit 3 (days), key 2 falls one day ahead; the next line cancels it, so only key 1
        // should be listed below.
        plugin.sendNotification("A daily gift is waiting", 1, 2, 3);
        plugin.cancelLocalNotification(2);
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The key shows up as the PendingIntent's request code, the same way
            // LocalNotificationTest.alarmFor finds alarms.
            System.out.println("alarm scheduled: key " + shadowOf(alarm.operation).getRequestCode()
                    + " at " + new Date(alarm.triggerAtTime));
        }

        // The earliest alarm is key 1, since key 2 was cancelled.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Runs the main-thread work the fired broadcast queued, so a posted notification exists
        // before the bar is read.
        ShadowLooper.idleMainLooper();
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            System.out.println("notification posted: id " + posted.getId()
                    + ", title \"" + notification.extras.getString(Notification.EXTRA_TITLE)
                    + "\", text \"" + notification.extras.getString(Notification.EXTRA_TEXT) + "\"");
        }

        plugin.setActiveApp(true);
        plugin.sendNotification("You are playing", 0, 3, 0);
        // Key 3 was set for now plus 0, so it is earlier than anything else left and is the one
        // peeked and fired.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        // LocalNotificationTest.activeAppPostsNothingUntilCleared expects "nothing posted for 3"
        // here.
        System.out.println("with the app active, alarm 3 fired: "
                + notifications.getActiveNotifications().length + " notification(s) in the bar, "
                + (shadowOf(notifications).getNotification(3) == null ? "nothing posted for 3" : "3 was posted"));
    }
}
