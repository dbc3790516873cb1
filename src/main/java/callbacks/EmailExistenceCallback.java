package callbacks;

/**
 * Tells whether an email already has an account.
 */
public interface EmailExistenceCallback {
    /**
     * LoginActivity also reports false when the lookup itself fails.
     */
    void onResult(boolean exists);
}
