package testsupport;

import static org.junit.Assert.assertNotNull;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Runs the work that JobIntentService.enqueueWork left with the JobScheduler, as the system would
 * when the job starts; Robolectric's JobScheduler only records it. JobIntentService keeps the
 * JobScheduler of the first context it saw in a static map, which outlives each test's
 * application: run empties it, so that the next test's work reaches that test's JobScheduler.
 */
public final class QueuedJobs {

    public static void run(Class<? extends JobIntentService> service) throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo queued = null;
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(service.getName())) {
                queued = job;
            }
        }
        assertNotNull("no work queued for " + service.getSimpleName(), queued);
        scheduler.cancel(queued.getId());
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.setupService(service), new Intent());
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }
}
