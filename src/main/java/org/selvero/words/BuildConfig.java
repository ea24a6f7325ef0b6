package org.selvero.words;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
