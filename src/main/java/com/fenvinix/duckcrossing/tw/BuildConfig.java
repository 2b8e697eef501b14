package com.fenvinix.duckcrossing.tw;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
