// Stand-in for Firebase's flag factory.
package com.google.android.gms.internal.measurement;

public final class O2 {

    public U5 g(String name, boolean defaultValue) {
        return new U5(name, defaultValue);
    }
}
