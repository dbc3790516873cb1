/*
 * Part of the Play Billing stand-in (see BillingClient): one owned purchase. g() gives its
 * product ids and a() its purchase token.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {

    private final String productId;
    private final String purchaseToken;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public List<String> g() {
        return Collections.singletonList(productId);
    }

    public String a() {
        return purchaseToken;
    }
}
