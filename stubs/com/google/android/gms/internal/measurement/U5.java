// Stand-in for Firebase's measurement flag: its name and default.
package com.google.android.gms.internal.measurement;

public final class U5 {

    public final String name;
    public final boolean defaultValue;

    U5(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
