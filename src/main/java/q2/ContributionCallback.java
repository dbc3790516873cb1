package q2;

/**
 * Result of a contribution's save.
 */
public interface ContributionCallback {
    /**
     * No details travel with either outcome; the caller only learns which.
     */
    void onSuccess();

    void onFailure();
}
