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
     * str5 is expireTime and str6 is purchaseTime, which is the reverse of the field order.
     */
    public PurchaseInfo(String str, String str2, String str3, String str4, String str5, String str6, boolean z) {
        this.appName = str;
        this.orderId = str2;
        this.purchaseToken = str3;
        this.sku = str4;
        this.purchaseTime = str6;
        this.expireTime = str5;
        this.autoRenew = z;
    }

    public Map<String, Object> toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("app_name", this.appName);
        hashMap.put("order_id", this.orderId);
        hashMap.put("purchase_token", this.purchaseToken);
        hashMap.put("sku", this.sku);
        hashMap.put("purchase_time", this.purchaseTime);
        hashMap.put("expire_time", this.expireTime);
        // autoRenew goes in boxed under "is_autorenew".
        hashMap.put("is_autorenew", Boolean.valueOf(this.autoRenew));
        return hashMap;
    }
}
