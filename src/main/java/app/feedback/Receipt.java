package app.feedback;

/**
 * Each constructor fills a different field set; the rest stay null or 0.
 */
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
     * The seven arguments map, in order, to receiptId, signature, currency, productId, amount,
     * title and description.
     */
    public Receipt(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.receiptId = str;
        this.signature = str2;
        this.currency = str3;
        this.productId = str4;
        this.amount = str5;
        this.title = str6;
        this.description = str7;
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
     * Here str7 is receiptData, which has no getter.
     */
    public Receipt(int i, int i2, String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        this.version = i;
        this.status = i2;
        this.token = str;
        this.productId = str2;
        this.packageName = str3;
        this.orderType = str4;
        this.purchaseTime = str5;
        this.orderId = str6;
        this.receiptData = str7;
    }
}
