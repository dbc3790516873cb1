package callbacks;

import java.util.List;

/**
 * Purchases fetched from the store, or a failure.
 */
public interface InAppCallback {
    /**
     * Raw list. The element type is unchecked, so callers cast each item.
     */
    void onPurchasesFetched(List list);

    void onFailure();
}
