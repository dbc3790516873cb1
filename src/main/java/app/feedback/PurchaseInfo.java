/*
 * Holds one purchase record's app name, order id, token, SKU, purchase and expiry times and
 * auto-renew flag, and converts it to a map with snake_case keys.
 */
package app.feedback;

import java.util.HashMap;
import java.util.Map;

public class PurchaseInfo {
    public String appName;
    public boolean autoRenew;
    public String expireTime;
    public String orderId;
    public String purchaseTime;
    public String purchaseToken;
    public String sku;

    /**
     * expireTime comes before purchaseTime, which is the reverse of the field order.
     */
    public PurchaseInfo(String appName, String orderId, String purchaseToken, String sku, String expireTime, String purchaseTime, boolean autoRenew) {
        this.appName = appName;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.expireTime = expireTime;
        this.autoRenew = autoRenew;
    }

    /**
     * Builds a fresh HashMap on each call; the auto-renew flag is boxed as a Boolean under
     * is_autorenew while both times stay strings, and null fields map to null values.
     */
    public Map<String, Object> toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("app_name", this.appName);
        hashMap.put("order_id", this.orderId);
        hashMap.put("purchase_token", this.purchaseToken);
        hashMap.put("sku", this.sku);
        hashMap.put("purchase_time", this.purchaseTime);
        hashMap.put("expire_time", this.expireTime);
        hashMap.put("is_autorenew", Boolean.valueOf(this.autoRenew));
        return hashMap;
    }
}
