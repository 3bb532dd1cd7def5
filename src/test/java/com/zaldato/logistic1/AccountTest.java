/*
 * Drives the sign-in and account screens through Robolectric against the backend that BackendTest
 * starts. The tests check the toast each screen shows, the member it stores in TunasDB and the
 * activity it opens next. Most tests first create a member at the backend with register or
 * storeMember, press a screen's button and then wait for the toast that the screen's request
 * produces. Checks made before any request is sent read the latest toast at once. The @After hook
 * clears the login state so that no test inherits the previous one's sign-in.
 */
package com.zaldato.logistic1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends BackendTest {
    /**
     * The toast shown when the backend accepts neither the mail nor the password.
     */
    static final String NOT_FOUND = "Account Not Found, Check again your Account and Pass or Confirm Account";

    @After
    public void signOut() {
        // Both the account that a sign-in result reports and the current login are reached through
        // static calls, so without this reset a later test could start signed in.
        LoginManager.setAccount(null);
        LoginManager.getInstance().logOut();
    }

    static UserInfo activeUser() {
        // Uses a fresh TunasDB on each call, so the result reflects whatever the activity under
        // test stored last.
        return new TunasDB(app()).getActiveUser();
    }

    static String next(Activity activity) {
        // Takes the next started activity off the shadow's queue and returns its class name, so
        // two calls in a row return two different starts.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static LoginActivity loginAs(Intent intent, String email, String password) {
        // A null intent starts the activity with its default intent; setup runs it through create,
        // start and resume before the fields are typed.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        type(activity.findViewById(R.id.txtMail), email);
        type(activity.findViewById(R.id.txtPassword), password);
        activity.findViewById(R.id.btnSubmitLogin).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheMemberAndOpensTheTutorial() throws Exception {
        // The member must be registered and confirmed before login can succeed; confirmation uses
        // the code that register returns.
        call("confirmationMobile", "email", "ana@example.com", "confirmationCode", register("ana@example.com", "secret"));
        // An empty password is rejected before any request is sent, so the toast can be read at
        // once without waiting.
        loginAs(null, "ana@example.com", "");
        assertEquals("Please fill in mail and password", ShadowToast.getTextOfLatestToast());
        loginAs(null, "ana@example.com", "wrong");
        waitForToast(NOT_FOUND);
        // A failed login stores nothing, and the active user is still the empty one.
        assertEquals("", activeUser().getUserId());

        LoginActivity activity = loginAs(null, "ana@example.com", "secret");
        // The welcome uses the member name that register sends.
        waitForToast("Welcome Ana");
        assertEquals("ana@example.com", activeUser().getUserMail());
        // The zip code is the one register sent, so the stored user carries the full profile and
        // not only id, name and mail.
        assertEquals("10110", activeUser().getZipCode());
        // Without a prevAct extra, a successful login opens the tutorial.
        assertEquals(TutorialActivity.class.getName(), next(activity));
    }

    @Test
    public void loginFromTheOrderFormReturnsToIt() throws Exception {
        storeMember("ana@example.com", "secret");
        // Empties the user table that storeMember filled, so the test starts signed out and the
        // login itself must store the member.
        new TunasDB(app()).resetTable();
        // The prevAct extra "OrderOnline" makes a successful login open the order form instead of
        // the tutorial.
        Intent intent = new Intent(app(), LoginActivity.class).putExtra("prevAct", "OrderOnline");
        LoginActivity activity = loginAs(intent, "ana@example.com", "secret");
        waitForToast("Welcome Ana");
        assertEquals(OrderOnlineActivity.class.getName(), next(activity));
    }

    static void signIn(LoginActivity activity) {
        // Clicks the Facebook button, checks that it asks for a result with the login action, and
        // hands back RESULT_OK with no data; what the sign-in yields depends on the account set
        // through LoginManager.setAccount.
        activity.findViewById(R.id.btnFbLogin).performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginManager.LOGIN_ACTION, signIn.getAction());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
    }

    @Test
    public void facebookLoginStoresTheMemberAndOpensTheMainMenu() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        signIn(activity);
        // With no account set, the sign-in brings no token and no member.
        assertEquals(null, AccessToken.getCurrentAccessToken());
        assertEquals("", activeUser().getUserId());

        JSONObject budi = new JSONObject().put("id", "42").put("name", "Budi").put("email", "budi@example.com");
        LoginManager.setAccount(budi);
        signIn(activity);
        waitForToast("Welcome Budi");
        assertEquals("budi@example.com", activeUser().getUserMail());
        // The stored id must equal the memberID that facebookLoginMobile answers for the same
        // mail.
        assertEquals(call("facebookLoginMobile", "email", "budi@example.com").getString("memberID"), activeUser().getUserId());
        assertEquals(MainActivity.class.getName(), next(activity));

        // an expired token asks for a new sign-in
        ShadowToast.reset();
        // An expiry of Date(0) makes the token already expired; the click must still end in a
        // fresh welcome.
        AccessToken.setCurrentAccessToken(new AccessToken("expired", budi, new Date(0)));
        signIn(activity);
        waitForToast("Welcome Budi");
    }

    @Test
    public void registerChecksItsFieldsThenOpensConfirm() throws Exception {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        // With every field empty, the form is rejected before any request is sent.
        activity.findViewById(R.id.btnSubmitRegistration).performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());

        // The picker's month is zero-based, so month 0 shows as 1. The text puts day, month and
        // year in that order, with no zero padding.
        pickDate(activity, 1990, 0, 15);
        assertEquals("15-1-1990", text(activity, R.id.txtBirthDate));

        fill(activity, new int[] {R.id.txtUserName, R.id.txtMail, R.id.txtIdNumber, R.id.txtCountry, R.id.txtCity,
                R.id.txtAddress, R.id.txtZipCode, R.id.txtPhoneNumber},
                "Ana", "ana@example.com", "3171", "Indonesia", "JAKARTA", "Jl. Merdeka 1", "10110", "0812");
        type(activity.findViewById(R.id.txtPassword), "secret");
        // Mismatched passwords are caught on the device, and no request is sent.
        type(activity.findViewById(R.id.txtVerifyPassword), "other");
        activity.findViewById(R.id.btnSubmitRegistration).performClick();
        assertEquals("Password Not Match", ShadowToast.getTextOfLatestToast());

        type(activity.findViewById(R.id.txtVerifyPassword), "secret");
        activity.findViewById(R.id.btnSubmitRegistration).performClick();
        // The success toast comes from the backend's answer, after which the confirm screen opens.
        waitForToast("Registration Success. Please Activate Your Account");
        assertEquals(ConfirmActivity.class.getName(), next(activity));

        // A second submission with the same mail gets the backend's duplicate-mail error.
        activity.findViewById(R.id.btnSubmitRegistration).performClick();
        waitForToast("Registration Error. Mail Already Registered. Please Check Your Mail And Proceed to Confirmation");

        // With the backend down and a mail not yet used, the failure can only come from the
        // request, which gives the generic error.
        backend.stop();
        type(activity.findViewById(R.id.txtMail), "budi@example.com");
        activity.findViewById(R.id.btnSubmitRegistration).performClick();
        waitForToast("Registration Error. Try Again Later");
    }

    @Test
    public void confirmWithTheMailedCodeOpensLogin() throws Exception {
        String code = register("ana@example.com", "secret");
        ConfirmActivity activity = Robolectric.setupActivity(ConfirmActivity.class);
        // With mail and code empty, the form is rejected before any request is sent.
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        assertEquals("Please fill in mail and confirmation code sent to our mail", ShadowToast.getTextOfLatestToast());

        type(activity.findViewById(R.id.txtMail), "ana@example.com");
        // Prefixing x gives a code that can't match the mailed one.
        type(activity.findViewById(R.id.txtCode), "x" + code);
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Results Not Found, e-mail or confirmation code not found. Check again your registered mail ");

        type(activity.findViewById(R.id.txtCode), code);
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Username ana@example.com confirmed. You may now proceed to login");
        assertEquals(LoginActivity.class.getName(), next(activity));
        // Logging in at the backend directly shows that the confirmation took effect there.
        assertEquals("login success", login("ana@example.com", "secret").getString("error_message"));
    }

    @Test
    public void myAccountShowsTheProfileAndSubmitsTheChanges() throws Exception {
        storeMember("ana@example.com", "secret");
        MyAccountActivity activity = Robolectric.setupActivity(MyAccountActivity.class);
        // The fields are prefilled from the member that storeMember put in TunasDB.
        assertEquals("Ana", text(activity, R.id.txtName));
        assertEquals("Jl. Merdeka 1", text(activity, R.id.txtAddress));

        type(activity.findViewById(R.id.txtPhoneNo), "0899");
        type(activity.findViewById(R.id.txtZipCode), "40111");
        type(activity.findViewById(R.id.txtAddress), "Jl. Braga 2");
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        // The screen closes as soon as it submits. The result toast arrives later on the main
        // looper, so this check holds before the wait.
        assertTrue(activity.isFinishing());
        waitForToast("Ana, update profile success");
        // The change reaches both the local table and the backend profile that a fresh login
        // returns.
        assertEquals("Jl. Braga 2", activeUser().getAddress());
        assertEquals("0899", activeUser().getPhone());
        JSONObject stored = login("ana@example.com", "secret").getJSONObject("data");
        assertEquals("40111", stored.getString("zipCode"));
        assertEquals("Jl. Braga 2", stored.getString("Address"));
    }

    @Test
    public void changePasswordNeedsMatchingNewOnesAndTheOldOne() throws Exception {
        storeMember("ana@example.com", "secret");
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        type(activity.findViewById(R.id.txtPassword), "wrong");
        type(activity.findViewById(R.id.txtNewPassword1), "newer");
        type(activity.findViewById(R.id.txtNewPassword2), "other");
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        // Mismatched new passwords are caught on the device, even though the old password is wrong
        // too.
        assertEquals("New Password doesnot match", ShadowToast.getTextOfLatestToast());

        type(activity.findViewById(R.id.txtNewPassword2), "newer");
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        // Matching new passwords with a wrong old one are sent, and the backend refuses them.
        waitForToast("Password Edit Error");

        type(activity.findViewById(R.id.txtPassword), "secret");
        activity.findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Ana, update pasword success");
        // The backend now accepts the new password.
        assertEquals("login success", login("ana@example.com", "newer").getString("error_message"));
    }

    @Test
    public void accountScreensSurviveAFailedRequest() throws Exception {
        // A stored member gives the change-password and account screens a user to send.
        storeMember("ana@example.com", "secret");
        ConfirmActivity confirm = Robolectric.setupActivity(ConfirmActivity.class);
        // Registers a second mail and types the code returned for it, so the first confirm
        // succeeds.
        fill(confirm, new int[] {R.id.txtMail, R.id.txtCode}, "budi@example.com", register("budi@example.com", "secret"));
        confirm.findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Username budi@example.com confirmed. You may now proceed to login");

        backend.stop();
        // With the backend down, a repeat confirm shows no toast at all, so the count stays as it
        // was.
        int toasts = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.btnSubmitConfirm).performClick();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Each profile screen is submitted straight after opening, and each failed request ends in
        // that screen's edit-error toast.
        Robolectric.setupActivity(ChangePasswordActivity.class).findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Password Edit Error");
        Robolectric.setupActivity(MyAccountActivity.class).findViewById(R.id.btnSubmitConfirm).performClick();
        waitForToast("Account Edit Error");
    }
}
