// Stand-in for Firebase's flag-holder interface that I1 implements.
package com.google.android.gms.internal.measurement;

public interface H1 {
}
