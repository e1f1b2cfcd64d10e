// Stand-in for the Firebase class that holds the shared flag factory.
package com.google.android.gms.internal.measurement;

public final class d1_2 {

    public static final O2 c = new O2();
}
