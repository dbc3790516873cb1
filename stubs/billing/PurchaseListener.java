/*
 * Part of the Play Billing stand-in (see com.android.billingclient.api.BillingClient): receives
 * purchases with the result of the call.
 */
package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public interface PurchaseListener {
    void onPurchases(BillingResult billingResult, List purchases);
}
