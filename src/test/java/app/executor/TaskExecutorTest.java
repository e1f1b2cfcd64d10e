/*
 * Checks that concurrent TaskExecutor.getInstance calls all return one instance, and that I1.a and
 * I1.b have distinct names and false defaults.
 */
package app.executor;

import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.I1;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class TaskExecutorTest {

    @Test
    public void getInstanceMakesOneExecutorUnderConcurrentCalls() throws Exception {
        // invokeAll blocks until all eight getInstance calls finish, and eight threads let them
        // all race on the first creation.
        List<Future<TaskExecutor>> results = Executors.newFixedThreadPool(8)
            .invokeAll(Collections.<Callable<TaskExecutor>>nCopies(8, TaskExecutor::getInstance));
        TaskExecutor shared = results.get(0).get();
        for (Future<TaskExecutor> result : results) {
            assertSame(shared, result.get());
        }
        // The shared instance's lock field must itself be a TaskExecutor, whose own lock is
        // exactly a plain Object and not a subclass.
        assertEquals(Object.class, ((TaskExecutor) shared.lock).lock.getClass());
    }

    @Test
    public void measurementFlagsAreTwoFlagsOffByDefault() {
        assertNotEquals(I1.a.name, I1.b.name);
        // The || lets one assertion cover both: it fails if either default is true.
        assertFalse(I1.a.defaultValue || I1.b.defaultValue);
    }
}
