// Stand-in for Firebase's task that sets a user property.
package com.google.android.gms.internal.measurement;

public final class i3 implements Runnable {

    private final Runnable task;

    public i3(u3 client, String name, String value) {
        task = () -> client.setUserProperty(name, value);
    }

    @Override
    public void run() {
        task.run();
    }
}
