package callbacks;

/**
 * Result of one asynchronous operation: success, or the exception it failed with.
 */
public interface OperationCallback {
    void onSuccess();

    /**
     * From AppHelper's retries, this is the exception of the last try.
     */
    void onFailure(Exception e);
}
