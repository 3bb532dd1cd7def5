/*
 * Checks how the main menu starts: which rows it shows for a signed-out and a signed-in member,
 * the repeating alarm it schedules, the side menu, and logout. The signed-in state comes from a
 * member row put into TunasDB before the activity is set up, so a test that needs it seeds the
 * table first and then builds MainActivity.
 */
package com.zaldato.logistic1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.facebook.AccessToken;
import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import java.time.Duration;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    /**
     * These rows are shown only while no member is stored, and LOGGED_IN_ROWS are the reverse;
     * each test checks both lists against opposite visibilities.
     */
    static final int[] LOGGED_OUT_ROWS = {R.id.llLogin, R.id.llConfirm};
    static final int[] LOGGED_IN_ROWS = {R.id.llMyAccount, R.id.llHistory, R.id.llChangePassword, R.id.llLogout};

    static void assertRows(MainActivity activity, int[] rows, int visibility) {
        for (int row : rows) {
            assertEquals(visibility, activity.findViewById(row).getVisibility());
        }
    }

    @Test
    public void startsLoggedOutWithAlarmAndSlidingSideMenu() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof LogisticApp);
        assertRows(activity, LOGGED_OUT_ROWS, View.VISIBLE);
        assertRows(activity, LOGGED_IN_ROWS, View.GONE);

        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm repeats every 60 × 1000 = 60000 ms, which is one minute.
        assertEquals(60 * 1000, alarm.getIntervalMs());
        // The alarm's pending intent must be a broadcast aimed at AlarmReceiver.
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        View sideMenu = activity.findViewById(R.id.llSideMenu);
        activity.findViewById(R.id.imgSideMenu).performClick();
        // Advances the main looper by a second so that the side menu's opening, posted to it, has
        // run before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, sideMenu.getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, sideMenu.getVisibility());
    }

    @Test
    public void storedUserShowsTheAccountRows() {
        // A stored member with a non-empty id makes the menu start with the signed-in rows.
        new TunasDB(RuntimeEnvironment.getApplication()).addUserFull(new UserInfo("7", "Ana", "ana@example.com",
                "Female", "Jl. Merdeka 1", "10110", "0812", "1-1-1990", "JAKARTA"));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertRows(activity, LOGGED_IN_ROWS, View.VISIBLE);
        assertRows(activity, LOGGED_OUT_ROWS, View.GONE);
    }

    @Test
    public void logoutEmptiesTheUserTableAndShowsTheLoggedOutRows() {
        TunasDB tunasDB = new TunasDB(RuntimeEnvironment.getApplication());
        tunasDB.addUser(new UserInfo("7", "Budi", "budi@example.com"));
        // An expiry of Long.MAX_VALUE keeps the token valid, so only the logout can be what clears
        // it.
        AccessToken.setCurrentAccessToken(new AccessToken("token", new JSONObject(), new Date(Long.MAX_VALUE)));
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.llLogout).performClick();
        // After logout the table holds no member, so getActiveUser returns the empty UserInfo,
        // whose id is "".
        assertEquals("", tunasDB.getActiveUser().getUserId());
        assertNull(AccessToken.getCurrentAccessToken());
        assertRows(activity, LOGGED_OUT_ROWS, View.VISIBLE);
        assertRows(activity, LOGGED_IN_ROWS, View.GONE);
    }
}
