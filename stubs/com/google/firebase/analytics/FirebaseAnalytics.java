// Stand-in for Firebase Analytics, whose AAR dependencies Maven can't resolve: one a process, over the client u3.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.u3;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public final u3 a_3;

    private FirebaseAnalytics(Context context) {
        a_3 = new u3(context);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }
}
