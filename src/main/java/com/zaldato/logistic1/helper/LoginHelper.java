/*
 * Wraps the Facebook connection obtained from FBConnect into a simpler two-phase login and a
 * logout, reporting each outcome to a caller-supplied listener. A login first authenticates, then
 * requests the user profile, and the caller only receives onComplete once the profile arrives.
 * Logout forwards the connection's results almost directly. Each constructor fills only one
 * listener field, so an instance is built either for login or for logout.
 */
package com.zaldato.logistic1.helper;

import android.app.Activity;

import com.zaldato.logistic1.fb.FBConnect;
import com.zaldato.logistic1.fb.FBProfile;

/**
 * Login helper
 *
 * @see LoginListener | LogoutListener
 */
public class LoginHelper {
    private final String mLogTag = "LoginHelper";
    /**
     * Passed to FBConnect.getInstance on each login or logout call rather than keeping the
     * connection in a field.
     */
    private final Activity mContext;

    private LoginListener mLoginListener;
    private LogoutListener mLogoutListener;

    /**
     * Leaves mLogoutListener null, so this instance is meant for loginWithFacebook only.
     */
    public LoginHelper(final Activity aContext, final LoginListener aListener) {
        mContext = aContext;
        mLoginListener = aListener;
    }

    /**
     * Leaves mLoginListener null, so this instance is meant for logoutFacebook only.
     */
    public LoginHelper(final Activity aContext, final LogoutListener aLogoutListener) {
        mContext = aContext;
        mLogoutListener = aLogoutListener;
    }

    /**
     * Start facebook login.
     */
    public void loginWithFacebook() {
        final FBConnect fb = FBConnect.getInstance(mContext);
        // Failure, exception and refused permissions all collapse into the same onFailed call, and
        // the failure reason string is dropped.
        fb.login(new FBConnect.OnLoginListener() {
            @Override
            public void onLoading() {
                mLoginListener.onStart();
            }

            @Override
            public void onFail(String reason) {
                mLoginListener.onFailed();
            }

            @Override
            public void onCanceled() {
                mLoginListener.onCanceled();
            }

            @Override
            public void onException(Throwable throwable) {
                mLoginListener.onFailed();
            }

            @Override
            public void onNotAcceptingPermissions() {
                mLoginListener.onFailed();
            }

            @Override
            public void onLogin(String accessToken) {
                // A successful login is not final yet: the access token is ignored here and
                // completion waits for the profile request.
                getFacebookProfile(fb);
            }
        });
    }

    //Facebook profile request
    private void getFacebookProfile(final FBConnect fb) {
        fb.getProfile(new FBConnect.OnProfileRequestListener() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onFail(String reason) {
                mLoginListener.onFailed();
            }

            @Override
            public void onException(Throwable throwable) {
                mLoginListener.onFailed();
            }

            @Override
            public void onComplete(FBProfile profile, String accessToken) {
                mLoginListener.onComplete(profile);
            }
        });
    }

    /**
     * Logout facebook.
     */
    public void logoutFacebook() {
        final FBConnect fb = FBConnect.getInstance(mContext);
        fb.logout(new FBConnect.OnLogoutListener() {
            @Override
            public void onLoading() {
                mLogoutListener.onStart();
            }

            @Override
            public void onFail(String reason) {
                mLogoutListener.onFailed(reason);
            }

            @Override
            public void onException(Throwable throwable) {
                // An exception carries no message, so the listener receives an empty string
                // instead of a reason.
                mLogoutListener.onFailed("");
            }

            @Override
            public void onLogout() {
                mLogoutListener.onComplete();
            }
        });
    }

    public interface LoginListener {
        void onStart();
        void onRegisterToServer();
        void onComplete(final FBProfile aProfile);
        void onCanceled();
        void onFailed();
    }

    public interface LogoutListener {
        void onStart();
        void onComplete();
        void onFailed(final String aMsg);
    }
}
