package com.solvino.room.rental;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
