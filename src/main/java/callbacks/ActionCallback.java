package callbacks;

/**
 * Runs once an action has finished.
 */
public interface ActionCallback {
    /**
     * Takes no argument, so completion carries no result or error.
     */
    void onComplete();
}
