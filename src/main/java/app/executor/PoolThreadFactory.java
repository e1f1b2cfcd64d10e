/*
 * Creates each pool thread as a bare Thread, so it gets a generated name and the creating thread's
 * priority and daemon status.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

/** Makes the plain threads of TaskExecutor's pool. */
public final class PoolThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
