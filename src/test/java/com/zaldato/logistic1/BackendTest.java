package com.zaldato.logistic1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.ShippingBackend;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import de.mastacode.http.Http;

import java.util.concurrent.Callable;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Tests that run the app against the backend stand-in on 127.0.0.1:443, where the hosts file points. */
@RunWith(AppTestRunner.class)
public abstract class BackendTest {
    static final String BACKEND = "https://www.shipping.example/app/ajax.php?m=page&s=page&lang&id=";

    ShippingBackend backend;

    /** The AsyncTasks run inline, so that a crash in their background work fails the test. */
    @Before
    public void startBackend() throws Exception {
        backend = ShippingBackend.start(443);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, where the tasks' results arrive, then checks the condition. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        idle();
        if (!condition.call()) {
            throw new AssertionError("not reached; latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    /** Types each value into the view of the same place in ids. */
    static void fill(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            type(activity.findViewById(ids[i]), values[i]);
        }
    }

    /** Clicks the date button, sets the date in the picker it opens and confirms it. */
    static void pickDate(Activity activity, int year, int month, int day) {
        activity.findViewById(R.id.txtButtonPickUpDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JSONObject call(String id, String... fields) throws Exception {
        Http.Request request = Http.post(BACKEND + id).use(new DefaultHttpClient());
        for (int i = 0; i < fields.length; i += 2) {
            request.data(fields[i], fields[i + 1]);
        }
        return new JSONObject(request.asString());
    }

    /** Registers a member at the backend; returns the confirmation code it mailed. */
    static String register(String email, String password) throws Exception {
        return call("registerMobile", "memberEmail", email, "memberPassword", password, "memberName", "Ana",
                "memberCity", "JAKARTA", "memberAddress", "Jl. Merdeka 1", "memberGender", "Female",
                "memberPhoneNo", "0812", "memberZipCode", "10110", "memberBirthDate", "1-1-1990").getString("code");
    }

    static JSONObject login(String email, String password) throws Exception {
        return call("loginMobile", "email", email, "password",
                android.util.Base64.encodeToString(password.getBytes("UTF-8"), android.util.Base64.DEFAULT));
    }

    /** A confirmed member, stored in TunasDB as a login stores it. */
    static UserInfo storeMember(String email, String password) throws Exception {
        call("confirmationMobile", "email", email, "confirmationCode", register(email, password));
        JSONObject data = login(email, password).getJSONObject("data");
        UserInfo user = new UserInfo(data.getString("memberID"), data.getString("memberName"), email,
                data.getString("gender"), data.getString("Address"), data.getString("zipCode"),
                data.getString("phoneNo"), data.getString("birthDate"), data.getString("cityName"));
        new TunasDB(app()).addUserFull(user);
        return user;
    }
}
