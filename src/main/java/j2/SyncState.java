package j2;

/**
 * What is being synced with Firestore right now.
 */
public abstract class SyncState {

    /**
     * volatile, so a change made on one thread is seen by others at once.
     */
    public static volatile boolean isSyncingReviews = false;
}
