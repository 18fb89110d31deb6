// Stand-in for the Xiaomi ad mediation SDK, which no registry serves: why a load failed.
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** A load before the loader's onCreate(). */
    public static final int LOADER_NOT_CREATED = -1;
    /** A load whose config names no activity. */
    public static final int NO_ACTIVITY = -2;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
