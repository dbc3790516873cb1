package testsupport;

import static org.junit.Assert.assertNotNull;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Runs the work that JobIntentService.enqueueWork left with the JobScheduler, as the system would
 * when the job starts; Robolectric's JobScheduler only records it. JobIntentService keeps, per
 * service, the JobScheduler of the first context it saw in a static map that outlives each test's
 * application, so the work is looked up there, and the entry is dropped once the work has run.
 */
public final class QueuedJobs {

    public static void run(Class<? extends JobIntentService> service) throws Exception {
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        Map<?, ?> byComponent = (Map<?, ?>) enqueuers.get(null);
        // The entry is removed rather than read, so the next test's enqueue builds an enqueuer
        // with that test's JobScheduler.
        Object enqueuer = byComponent.remove(new ComponentName(RuntimeEnvironment.getApplication(), service));
        assertNotNull("no work queued for " + service.getSimpleName(), enqueuer);
        Field schedulerField = enqueuer.getClass().getDeclaredField("mJobScheduler");
        schedulerField.setAccessible(true);
        JobScheduler scheduler = (JobScheduler) schedulerField.get(enqueuer);
        JobInfo queued = null;
        // If several jobs match, the last one listed is the one run.
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                queued = job;
            }
        }
        assertNotNull("no work queued for " + service.getSimpleName(), queued);
        // Cancelled so the job stops being pending with the scheduler.
        scheduler.cancel(queued.getId());
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // The service is created and handed an empty Intent, not the enqueued one, so enqueued
        // extras never reach onHandleWork.
        onHandleWork.invoke(Robolectric.setupService(service), new Intent());
    }
}
