package q2;

/**
 * Result of the edubank sync.
 */
public interface EdubankSyncCallback {
    /**
     * No details travel with either outcome; the caller only learns which.
     */
    void onSuccess();

    void onFailure();
}
