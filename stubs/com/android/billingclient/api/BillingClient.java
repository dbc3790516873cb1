/*
 * Stand-in for Google Play Billing, a billing service that cannot run here. The store connects
 * and answers every query with the purchases it owns for the app, which are none: nothing is ever
 * paid for unless a test itself calls addOwnedPurchaseForTest.
 */
package com.android.billingclient.api;

import android.content.Context;

import billing.BillingConnectionListener;
import billing.PurchaseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {

    private static final Map<Context, List<Purchase>> ownedPurchases = new WeakHashMap<>();
    private final Context application;

    private BillingClient(Context application) {
        this.application = application;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /**
     * For tests only: makes the store own a purchase for the app.
     */
    public static synchronized void addOwnedPurchaseForTest(Context context, Purchase purchase) {
        ownedPurchases.computeIfAbsent(context.getApplicationContext(), app -> new ArrayList<>()).add(purchase);
    }

    public void startConnection(BillingConnectionListener listener) {
        // Reports OK at once, where Play Billing connects asynchronously.
        listener.onSetupFinished(new BillingResult(0));
    }

    public void queryPurchasesAsync(String productType, PurchaseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            if ("inapp".equals(productType) && ownedPurchases.containsKey(application)) {
                purchases.addAll(ownedPurchases.get(application));
            }
        }
        listener.onPurchases(new BillingResult(0), purchases);
    }

    public void endConnection() {
    }

    public static class Builder {
        private final Context application;

        private Builder(Context application) {
            this.application = application;
        }

        /**
         * The listener is ignored: unlike Play Billing, no purchase update is ever delivered.
         */
        public Builder setListener(PurchaseListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(application);
        }
    }
}
