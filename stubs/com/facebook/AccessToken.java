/*
 * Stand-in for the Facebook SDK's access token: the signed-in account (its Graph "me" fields), a
 * token string and the time it expires. There is no current token until a sign-in through
 * LoginManager succeeds.
 */
package com.facebook;

import java.util.Date;

import org.json.JSONObject;

public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final JSONObject user;
    private final Date expires;

    public AccessToken(String token, JSONObject user, Date expires) {
        this.token = token;
        this.user = user;
        this.expires = expires;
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

    public boolean isExpired() {
        return new Date().after(expires);
    }

    JSONObject getUser() {
        return user;
    }
}
