package com.zaldato.logistic1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
