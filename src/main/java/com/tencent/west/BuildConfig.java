package com.tencent.west;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
