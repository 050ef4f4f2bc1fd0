package com.zx.dragonkiller.p15.hg;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
