/*
 * Reads every row of the currency_rates table into a CurrencyRate, in the order the query returns
 * them, through a read-only DatabaseHelper. The helper and its cursor are closed by
 * try-with-resources after each call.
 */
package j2;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.feedback.CurrencyRate;

/**
 * Reads the guide's reference data from the local store.
 */
public class DataRepository {

    private static DataRepository instance;

    /**
     * The context argument is not used. Every caller shares the one lazily built instance.
     */
    public static synchronized DataRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DataRepository();
        }
        return instance;
    }

    public List<CurrencyRate> getCurrencyRates() {
        List<CurrencyRate> rates = new ArrayList<>();
        try (DatabaseHelper helper = new DatabaseHelper(true);
             Cursor cursor = helper.open().rawQuery("SELECT code, rate FROM currency_rates", null)) {
            while (cursor.moveToNext()) {
                // Column 0 is the code and column 1 the rate, matching the SELECT order.
                rates.add(new CurrencyRate(cursor.getString(0), cursor.getFloat(1)));
            }
        }
        return rates;
    }
}
