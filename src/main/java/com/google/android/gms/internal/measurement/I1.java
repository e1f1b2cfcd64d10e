/*
 * Initializes two static U5 values at class load by calling g on d1_2.c, each with a string key
 * and false.
 */
package com.google.android.gms.internal.measurement;

public final class I1 implements H1 {

    public static final U5 a;
    public static final U5 b;

    static {
        O2 factory = d1_2.c;
        a = factory.g("45753512", false);
        b = factory.g(
            "measurement.gbraid_campaign.stop_lgclid", false
        );
    }
}
