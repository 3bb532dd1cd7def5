/*
 * Stand-in for the Facebook SDK: sign-in is not rebuilt here. Nothing reads the settings the app
 * makes at start, so it keeps none of them.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }

    public static void setApplicationId(String id) {
    }

    public static void setApplicationName(String name) {
    }
}
