package j2;

import android.content.Context;
import android.database.Cursor;

import com.seltavik.cg.zambia.R;

import java.util.Random;

import app.feedback.Place;

/**
 * Reads the guide's content from the local store.
 */
public class DataManager {

    /**
     * Made on first use; getInstance is synchronized, so two threads cannot each create one.
     */
    private static DataManager instance;
    private final Random random = new Random();

    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * A random place of the given category; without one, of a category picked at random from the
     * word-of-the-day categories. Null when that category has no place.
     */
    public Place fetchWordOfTheDay(Context context, String categoryFilter) {
        String category = categoryFilter;
        if (category == null) {
            String[] categories = context.getResources().getStringArray(R.array.word_of_the_day_categories);
            // The array must not be empty: nextInt throws on a bound of 0.
            category = categories[random.nextInt(categories.length)];
        }
        // Both the helper and the cursor close when the method returns, so the Place is built
        // before that.
        try (DatabaseHelper helper = new DatabaseHelper(true);
             Cursor cursor = helper.open().rawQuery("SELECT id, icon_url, name, description, open, address, hours, website, "
                     + "category FROM places WHERE category = ? ORDER BY RANDOM() LIMIT 1", new String[]{category})) {
            // A category with no place yields null instead of an exception.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new Place(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getInt(4),
                    cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
        }
    }
}
