/*
 * Holds purchase receipt data through two constructors that fill different field sets: one for
 * product details with receipt id, signature, currency, amount, title and description, and one for
 * order data with version, status, token, package name, order type, purchase time, order id and
 * raw receipt data. productId is the only field both set, and no setters exist, so each field
 * keeps what its constructor stored.
 */
package app.feedback;

public class Receipt {
    private String amount;
    private String currency;
    private String description;
    private String orderId;
    private String orderType;
    private String packageName;

    private String productId;
    private String purchaseTime;
    private String receiptData;
    private String receiptId;
    private String signature;

    private int status;
    private String title;
    private String token;
    private int version;

    /**
     * After this constructor the order fields stay unset, so getOrderId, getToken, getPurchaseTime
     * and getPackageName return null and getVersion returns 0.
     */
    public Receipt(String receiptId, String signature, String currency, String productId, String amount, String title, String description) {
        this.receiptId = receiptId;
        this.signature = signature;
        this.currency = currency;
        this.productId = productId;
        this.amount = amount;
        this.title = title;
        this.description = description;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getToken() {
        return this.token;
    }

    public int getVersion() {
        return this.version;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getPurchaseTime() {
        return this.purchaseTime;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getReceiptId() {
        return this.receiptId;
    }

    /**
     * receiptData has no getter.
     */
    public Receipt(int version, int status, String token, String productId, String packageName, String orderType, String purchaseTime, String orderId, String receiptData) {
        // After this constructor getReceiptId, getSignature, getCurrency, getAmount, getTitle and
        // getDescription all return null.
        this.version = version;
        this.status = status;
        this.token = token;
        this.productId = productId;
        this.packageName = packageName;
        this.orderType = orderType;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.receiptData = receiptData;
    }
}
