package callbacks;

import java.util.ArrayList;

/**
 * The user's stored details, or a failure when none are stored.
 */
public interface DetailsCallback {
    /**
     * Raw list. The element type is unchecked, so callers cast each item.
     */
    void onSuccess(ArrayList list);

    void onFailure();
}
