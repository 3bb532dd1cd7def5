/*
 * Stand-in for the Facebook SDK's login manager. Sign-in is not rebuilt: no account is signed in
 * unless a test's own call to setAccount names one. logInWithReadPermissions asks the activity for
 * a result, which no screen answers here; the result that comes back through the registered
 * CallbackManager ends in onSuccess, with a new current AccessToken, only when it is RESULT_OK and
 * an account is set, else in onCancel. A token lasts 60 days. logOut clears the current token.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public final class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    public static final String LOGIN_ACTION = "com.facebook.LOGIN";

    private static final LoginManager instance = new LoginManager();
    private static JSONObject account;

    public static LoginManager getInstance() {
        return instance;
    }

    /** For tests alone: the account (its Graph "me" fields) that a sign-in would give. */
    public static void setAccount(JSONObject user) {
        account = user;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(LOGIN_ACTION), LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Handlers) callbackManager).register(LOGIN_REQUEST_CODE, new CallbackManager() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && account != null) {
                    AccessToken token = new AccessToken(UUID.randomUUID().toString(), account,
                            new Date(System.currentTimeMillis() + 60L * 24 * 60 * 60 * 1000));
                    AccessToken.setCurrentAccessToken(token);
                    callback.onSuccess(new LoginResult());
                } else {
                    callback.onCancel();
                }
                return true;
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
