/*
 * Part of the Play Billing stand-in (see com.android.billingclient.api.BillingClient): the state of
 * the connection to the store.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingConnectionListener {
    void onSetupFinished(BillingResult billingResult);

    void onDisconnected();
}
