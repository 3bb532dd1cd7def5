/*
 * Sets up the Facebook SDK with the given context and assigns its application id and name.
 */
package com.zaldato.logistic1.fb;

import android.content.Context;

import com.facebook.FacebookSdk;

public class JFacebook {
    public static void init(Context aContext) {
        FacebookSdk.sdkInitialize(aContext);
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
        FacebookSdk.setApplicationName("exampleapp");
    }
}
