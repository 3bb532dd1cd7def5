/*
 * Wraps Facebook SDK login, logout and profile lookup behind listener interfaces. A single shared
 * instance holds one CallbackManager, and getInstance also swaps in the activity that login uses
 * to show the SDK screen. Login results come back only when the host activity passes its
 * onActivityResult data to this class's onActivityResult, which hands them to the callback that
 * login registered. Each operation first asks isLogin, which counts a current, unexpired access
 * token as logged in.
 */
package com.zaldato.logistic1.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * FBConnect class is for connect facebook app
 */

public class FBConnect {

    /**
     * Made on the first getInstance call and kept in a static field while the class stays loaded.
     */
    private static FBConnect mInstance = null;
    /**
     * Static and replaced on every getInstance call, so login always uses the activity passed in
     * last.
     */
    private static Activity mActivity;
    private static final String mlogTag = "FBConnect";
    /**
     * The same manager receives the login callback and the forwarded activity results, tying the
     * two together.
     */
    private CallbackManager mCallbackManager;

    private FBConnect() {
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * get instance of FBConnect
     *
     * @return FBConnect object
     */
    public static FBConnect getInstance(Activity aActivity) {
        if (mInstance == null) {
            mInstance = new FBConnect();
        }
        // Set even when the instance already exists, so a new activity replaces the one held
        // before.
        mActivity = aActivity;
        return mInstance;
    }

    public interface OnLoginListener extends OnActionListener {

        void onLogin(String token);

        void onCanceled();

        void onNotAcceptingPermissions();
    }

    public interface OnLogoutListener extends OnActionListener {

        void onLogout();
    }

    @SuppressWarnings("rawtypes")
    public interface OnProfileRequestListener extends OnActionListener {

        void onComplete(FBProfile profile, String token);
    }

    @SuppressWarnings("rawtypes")
    public interface OnPublishListener extends OnActionListener {

        void onComplete(String postId);
    }

    /**
     * Shared base of the listener types: onFail takes a message, onException a throwable, and
     * onLoading marks a started request.
     */
    public interface OnActionListener {

        void onFail(String reason);

        void onException(Throwable throwable);

        void onLoading();
    }

    /**
     * Perform login app api in foreground UI
     *
     * @param onLoginListener OnLoginListener returns (token) when login success
     */
    public void login(final OnLoginListener onLoginListener) {
        // With a token that has not expired, this reports success at once without showing a login
        // screen.
        if (isLogin()) {
            // Only this path checks for a null listener; the SDK callbacks below call it directly.
            if (onLoginListener != null) {
                AccessToken mAccessToken = AccessToken.getCurrentAccessToken();
                onLoginListener.onLogin(mAccessToken.getToken());
            }
        } else {
            if (!isLogin()) {
                // Starts the SDK login screen from mActivity, asking for public_profile,
                // user_friends and email read permissions.
                LoginManager.getInstance().logInWithReadPermissions(
                        mActivity, Arrays.asList("public_profile", "user_friends", "email"));
                // Registering after starting the login still works, because the result only
                // arrives later through onActivityResult into mCallbackManager.
                LoginManager.getInstance().registerCallback(
                        mCallbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {
                                // On success the SDK has already set the current token, so it is
                                // read from AccessToken.
                                onLoginListener.onLogin(AccessToken.getCurrentAccessToken().getToken());
                            }

                            @Override
                            public void onCancel() {
                                onLoginListener.onCanceled();
                            }

                            @Override
                            public void onError(FacebookException error) {
                                error.printStackTrace();
                                onLoginListener.onFail(error.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Log out the login session
     *
     * @param onLogoutListener OnLogoutListener
     */
    public void logout(OnLogoutListener onLogoutListener) {
        // isLogin already ensures a non-null token, so the inner check always passes on this
        // branch.
        if (isLogin()) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
                if (onLogoutListener != null) {
                    onLogoutListener.onLogout();
                }
            }
        } else {
            // The listener is told of logout even when no valid session existed; an expired token
            // is left as the current one.
            if (onLogoutListener != null) {
                onLogoutListener.onLogout();
            }
        }
    }

    /**
     * get profile of the login account
     *
     * @param onProfileRequestListener OnProfileRequestListener returns FBProfile
     */
    @SuppressWarnings("rawtypes")
    public void getProfile(final OnProfileRequestListener onProfileRequestListener) {

        if (isLogin()) {
            // Builds a request for the logged-in user; its callback runs once the response
            // arrives.
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            Log.d(mlogTag, response.toString());
                            FacebookRequestError error = response.getError();
                            if (error != null) {
                                Log.e(mlogTag, "Failed to get profile",
                                        error.getException());
                                if (onProfileRequestListener != null) {
                                    onProfileRequestListener.onException(error.getException());
                                }
                            } else {
                                if (onProfileRequestListener != null) {
                                    // Wraps the raw response JSON, so only the fields requested
                                    // below are present in the profile.
                                    FBProfile me = new FBProfile(response.getJSONObject());
                                    onProfileRequestListener.onComplete(me, AccessToken.getCurrentAccessToken().getToken());
                                }
                            }
                        }

                    });
            Bundle parameters = new Bundle();
            // Only id, name and email are requested, so FBProfile getters for other keys fall back
            // to their defaults.
            parameters.putString("fields", "id,name,email");
            request.setParameters(parameters);
            request.executeAsync();
            // onLoading is called after the request is queued, so it marks a request already in
            // flight.
            if (onProfileRequestListener != null) {
                onProfileRequestListener.onLoading();
            }
        } else {
            String errorMessage = "You are not logged in";
            Log.e(mlogTag, errorMessage);
            if (onProfileRequestListener != null) {
                onProfileRequestListener.onFail(errorMessage);
            }
        }
    }

    /**
     * Returns whether the callback manager handled this request code.
     */
    public boolean onActivityResult(Activity context, int requestCode, int responseCode, Intent data) {
        return this.mCallbackManager.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * check that active session is open
     *
     * @return boolean
     */
    boolean isLogin() {
        // A current token counts as logged in until it expires.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A null token or one past its expiry both count as logged out.
        if (accessToken != null && !accessToken.isExpired()) {
            return true;
        }

        return false;
    }
}
