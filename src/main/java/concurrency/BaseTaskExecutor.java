package concurrency;

/** Base of the task executors; it declares nothing, so subclasses have nothing to implement. */
public abstract class BaseTaskExecutor {
}
