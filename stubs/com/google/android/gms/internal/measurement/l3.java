// Stand-in for Firebase's task that sets the user id, kept as the internal user property "_id";
// its last argument is unused here.
package com.google.android.gms.internal.measurement;

public final class l3 implements Runnable {

    private final Runnable task;

    public l3(u3 client, String id, int unused) {
        task = () -> client.setUserProperty("_id", id);
    }

    @Override
    public void run() {
        task.run();
    }
}
