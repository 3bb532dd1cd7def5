/*
 * Stand-in for the Facebook SDK's access token: the signed-in account (its Graph "me" fields) and a
 * token string. There is no current token until a sign-in through LoginManager succeeds.
 */
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final JSONObject user;

    public AccessToken(String token, JSONObject user) {
        this.token = token;
        this.user = user;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    JSONObject getUser() {
        return user;
    }
}
