/*
 * Holds one currency code with its float rate, and doubles as a shared instance over a static rate
 * list loaded from j2.DataRepository. getInstance must run before getEntries or findRate, because
 * the list stays null until then.
 */
package app.feedback;

import android.content.Context;

import java.util.List;

public class CurrencyRate {
    private static CurrencyRate instance;
    private static List<CurrencyRate> entries;
    private String code;
    private float rate;

    public CurrencyRate(String code, float rate) {
        this.code = code;
        this.rate = rate;
    }

    /**
     * The list and the instance are each filled only while null, so a null list from the
     * repository is fetched again next call.
     */
    public static CurrencyRate getInstance(Context context) {
        if (entries == null) {
            entries = j2.DataRepository.getInstance(context).getCurrencyRates();
        }
        if (instance == null) {
            instance = new CurrencyRate();
        }
        return instance;
    }

    public float getRate() {
        return this.rate;
    }

    public String getCode() {
        return this.code;
    }

    public List<CurrencyRate> getEntries() {
        return entries;
    }

    /**
     * Returns the first case-insensitive match, e.g. "usd" finds "USD", or 0.0f when none matches.
     */
    public float findRate(String code) {
        for (CurrencyRate currencyRate : entries) {
            if (currencyRate.getCode().equalsIgnoreCase(code)) {
                return currencyRate.getRate();
            }
        }
        return 0.0f;
    }

    public CurrencyRate() {
    }
}
