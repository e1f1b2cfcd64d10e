/*
 * Lazily creates one shared TaskExecutor using double-checked locking on the class. The volatile
 * field ensures that threads reading it without the lock see a fully constructed instance.
 */
package app.executor;

import java.util.concurrent.Executors;

import concurrency.BaseTaskExecutor;

public final class TaskExecutor extends BaseTaskExecutor {
    public static volatile TaskExecutor instance;

    // A lock object for mode 1, otherwise a delegate executor created in mode 1
    public final Object lock;

    public TaskExecutor(int mode) {
        super();
        switch (mode) {
            case 1:
                this.lock = new Object();
                Executors.newFixedThreadPool(4, new PoolThreadFactory());
                return;
            default:
                // Any mode other than 1 builds a nested mode-1 executor. Recursion stops there
                // because the mode-1 branch never constructs another TaskExecutor.
                this.lock = new TaskExecutor(1);
                return;
        }
    }

    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        // The second null check under the lock keeps two threads that both passed the first check
        // from creating separate instances.
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor(0);
            }
        }

        return instance;
    }
}
