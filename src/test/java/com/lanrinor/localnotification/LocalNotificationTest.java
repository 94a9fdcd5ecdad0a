/*
 * Checks the plug-in's scheduling, replacing, cancelling and posting against Robolectric's shadow
 * alarm and notification managers. Each test starts a UnityPlayerActivity so the plug-in has a
 * context, then drives the plug-in and reads the scheduled alarms or posted notifications back.
 * Alarms are found by the PendingIntent request code, which the tests expect to equal the key
 * passed to sendNotification. Firing an alarm is followed by idling the main looper, because
 * delivery of the broadcast to the receiver is queued there.
 */
package com.lanrinor.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseIntArray;

import com.lanrinor.oyajigirlyplus.R;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    /**
     * The arguments to sendNotification used below are message, time, key and unit, in that order.
     */
    private final localNotification plugin = new localNotification();
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void openGame() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Each test begins inactive, the state in which a fired alarm is expected to post a
        // notification.
        plugin.setActiveApp(false);
        Context context = UnityPlayer.currentActivity.getApplicationContext();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Returns the first scheduled alarm whose request code equals key, or null when none matches.
     */
    private ScheduledAlarm alarmFor(int key) {
        for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == key) {
                return alarm;
            }
        }
        return null;
    }

    private void fire(int key) {
        alarms.fireAlarm(alarmFor(key));
        // Lets the queued broadcast reach its receiver; without this the notification would not be
        // posted yet.
        ShadowLooper.idleMainLooper();
    }

    private String text(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void scheduleSetsWakeupAlarmAtNowPlusTimeInEachUnit() {
        long before = System.currentTimeMillis();
        // Milliseconds per unit, indexed like units below; unit 9 is outside 0 to 3 and is
        // expected to add nothing. Example: time 5 in unit 1 gives a trigger of schedule time plus
        // 300000.
        long[] unitMillis = {1000L, 60_000L, 3_600_000L, 86_400_000L, 0L};
        int[] units = {0, 1, 2, 3, 9};
        for (int i = 0; i < units.length; i++) {
            // Keys 10 to 14 are distinct, so five separate alarms should remain.
            plugin.sendNotification("unit " + units[i], 5, 10 + i, units[i]);
        }
        long after = System.currentTimeMillis();
        assertEquals(units.length, alarms.getScheduledAlarms().size());
        for (int i = 0; i < units.length; i++) {
            ScheduledAlarm alarm = alarmFor(10 + i);
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            // Subtracting the expected offset recovers the moment of scheduling, which must lie
            // between the two clock readings taken around the calls.
            long delay = alarm.triggerAtTime - 5 * unitMillis[i];
            assertTrue("unit " + units[i], delay >= before && delay <= after);
        }
    }

    @Test
    public void scheduleSameKeyAgainLeavesOneAlarmWithNewerMessage() {
        plugin.sendNotification("first", 1, 20, 1);
        // Same key 20 again: the earlier alarm is expected to be replaced, not added to, and to
        // carry the newer text.
        plugin.sendNotification("second", 2, 20, 1);
        assertEquals(1, alarms.getScheduledAlarms().size());
        fire(20);
        assertEquals("second", text(notifications.getNotification(20)));
    }

    @Test
    public void cancelRemovesScheduledAlarmAndNothingIsPosted() {
        plugin.sendNotification("cancelled", 1, 30, 0);
        plugin.cancelLocalNotification(30);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertNull(notifications.getNotification(30));
    }

    @Test
    public void cancelAfterProcessRestartRemovesScheduledAlarm() throws Exception {
        plugin.sendNotification("restarted", 1, 35, 0);
        // The field is read with get(null), so it is static; clearing it mimics a fresh process
        // that kept no record of key 35, and cancelling must still find the alarm by its key
        // alone.
        java.lang.reflect.Field ids = localNotification.class.getDeclaredField("notificatinIdInfo");
        ids.setAccessible(true);
        ((SparseIntArray) ids.get(null)).clear();
        plugin.cancelLocalNotification(35);
        assertNull(alarmFor(35));
    }

    @Test
    public void cancelOfKeyNeverScheduledLeavesOtherAlarms() {
        plugin.sendNotification("kept", 1, 40, 0);
        // Key 41 was never scheduled, so cancelling it must not touch key 40.
        plugin.cancelLocalNotification(41);
        assertNotNull(alarmFor(40));
    }

    @Test
    public void activeAppPostsNothingUntilCleared() {
        // Scheduled while inactive, then made active before firing: the flag is expected to count
        // at delivery time, not at scheduling.
        plugin.sendNotification("while active", 0, 50, 0);
        plugin.setActiveApp(true);
        fire(50);
        assertNull(notifications.getNotification(50));

        plugin.setActiveApp(false);
        plugin.sendNotification("after", 0, 51, 0);
        fire(51);
        assertEquals("after", text(notifications.getNotification(51)));
    }

    @Test
    public void deliveredAlarmPostsNotificationThatOpensTheGame() {
        // Three hours ahead (unit 2), but fire delivers it at once without waiting.
        plugin.sendNotification("Come back", 3, 7, 2);
        fire(7);
        Notification notification = notifications.getNotification(7);
        assertEquals("Game", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", text(notification));
        assertEquals("Come back", notification.tickerText.toString());
        assertEquals(R.drawable.app_banner, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The notification's tap intent is expected to target the game's activity.
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
