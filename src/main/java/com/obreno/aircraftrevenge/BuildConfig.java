package com.obreno.aircraftrevenge;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
