package com.norvedex.asmaulhusna;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
