package br.com.ralrorix.android.officeconverterfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
