/* Stand-in for the Facebook SDK's login result; the app reads the current AccessToken instead. */
package com.facebook.login;

public final class LoginResult {
    LoginResult() {
    }
}
