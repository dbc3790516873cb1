package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Drives WorkManager under Robolectric: the work runs on WorkManager's own threads.
 */
public final class DueWork {

    /**
     * Drops the WorkManager that an earlier test's application started, so that this test's
     * application starts its own through its Configuration.Provider.
     */
    public static void resetWorkManager() throws Exception {
        // Both statics are cleared, so the next getInstance builds a WorkManager for the current
        // application.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field instance = WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Starts the unique work as WorkManager's scheduler does once its delay is over (the clock
     * WorkManager reads is not Robolectric's), and waits until it has run successfully.
     */
    public static void run(String uniqueWorkName) throws Exception {
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(uniqueWorkName).get();
        // The name must match exactly one piece of work.
        assertEquals(1, infos.size());
        workManager.startWork(infos.get(0).getId().toString());
        // Polls up to 500 times with 10 ms sleeps, which is at least 5 s before giving up. Each
        // poll idles the main looper so work posted there runs.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo.State state = workManager.getWorkInfoById(infos.get(0).getId()).get().getState();
            if (state.isFinished()) {
                // Any other finished state, such as FAILED or CANCELLED, fails the test.
                assertEquals(WorkInfo.State.SUCCEEDED, state);
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("work " + uniqueWorkName + " did not run");
    }
}
