// Stand-in for Firebase's task that records an event; its last argument is unused here.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class o3 implements Runnable {

    private final Runnable task;

    public o3(u3 client, String origin, String name, Bundle params, boolean unused) {
        task = () -> client.recordEvent(origin, name, params);
    }

    @Override
    public void run() {
        task.run();
    }
}
