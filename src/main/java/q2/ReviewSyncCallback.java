package q2;

/**
 * Result of the reviews sync.
 */
public interface ReviewSyncCallback {
    /**
     * No details travel with either outcome; the caller only learns which.
     */
    void onSuccess();

    void onFailure();
}
