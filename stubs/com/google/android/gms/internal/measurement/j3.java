// Stand-in for Firebase's task that turns collection on or off.
package com.google.android.gms.internal.measurement;

public final class j3 implements Runnable {

    private final Runnable task;

    public j3(u3 client, Boolean enabled) {
        task = () -> client.enabled = enabled;
    }

    @Override
    public void run() {
        task.run();
    }
}
