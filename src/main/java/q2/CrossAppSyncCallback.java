package q2;

/**
 * Result of the cross-app sync.
 */
public interface CrossAppSyncCallback {
    /**
     * No details travel with either outcome; the caller only learns which.
     */
    void onSuccess();

    void onFailure();
}
