/*
 * Creates and seeds the app's single SQLite file on first open, then reads it back as EntityRating
 * rows. Each instance fixes at construction whether open() asks for a readable or a writable
 * database, and whether list queries end in ascending or descending rowid order. Callers create a
 * helper per use: the repository classes wrap it in try-with-resources, and the list methods close
 * only their own cursor. Review queries share one column list, so the cursor indexes in
 * readReviews depend on its order.
 */
package j2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seltavik.cg.application.GlobalApplication;

import java.util.ArrayList;

import app.feedback.EntityRating;
import session.UserSession;

/**
 * The app's local SQLite store: the guide's places, the edubank items, the reviews written in the
 * app and the currency rates. readOnly opens it for reading only; latestFirst lists the newest rows first.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "zambia.db";
    /**
     * SQLiteOpenHelper compares this with the stored version to decide between onCreate and
     * onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * The cursor indexes 0 to 11 in readReviews follow this order, so inserting or moving a column
     * here shifts every index read there.
     */
    private static final String REVIEW_COLUMNS = "entity_id, entity_name, table_name, entity_image, rating, feedback, "
            + "timestamp, app_id, app_name, user_image_url, user_id, anonymous";

    /**
     * The content shipped with the app: one place for each word-of-the-day category (name, image
     * file name, address, hours, category), and approximate rates against the US dollar.
     */
    private static final Object[][] PLACES = {
            {"Victoria Falls", "victoria_falls.jpg", "Mosi-oa-Tunya Road, Livingstone", "06:00 - 18:00", "places"},
            {"Soweto Market", "soweto_market.jpg", "Lumumba Road, Lusaka", "06:00 - 19:00", "food"},
            {"Lusaka National Museum", "lusaka_national_museum.jpg", "Independence Avenue, Lusaka", "09:00 - 16:30", "culture"},
            {"South Luangwa National Park", "south_luangwa.jpg", "Mfuwe, Eastern Province", "06:00 - 18:00", "wildlife"},
            {"Livingstone Museum", "livingstone_museum.jpg", "Mosi-oa-Tunya Road, Livingstone", "09:00 - 16:30", "history"}};
    /**
     * Each pair binds to (code, rate), and a code can appear only once because code is the primary
     * key.
     */
    private static final Object[][] RATES = {{"USD", 1.0}, {"ZMW", 24.0}, {"EUR", 0.86}, {"GBP", 0.75}, {"ZAR", 17.5}};

    private final boolean readOnly;
    private final boolean latestFirst;

    public DatabaseHelper(boolean readOnly) {
        this(readOnly, false);
    }

    public DatabaseHelper(boolean readOnly, boolean latestFirst) {
        // The helper always uses the application context, so it can be built from background code
        // and outlive any screen.
        super(GlobalApplication.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
        this.readOnly = readOnly;
        this.latestFirst = latestFirst;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the file does not exist yet, so these seed rows
        // are written once per install.
        db.execSQL("CREATE TABLE places (id INTEGER PRIMARY KEY, icon_url TEXT, name TEXT, description TEXT, "
                + "open INTEGER, address TEXT, hours TEXT, website TEXT, category TEXT)");
        db.execSQL("CREATE TABLE edubank (entity_id INTEGER, entity_name TEXT, table_name TEXT, entity_image TEXT)");
        db.execSQL("CREATE TABLE reviews (entity_id INTEGER, entity_name TEXT, table_name TEXT, entity_image TEXT, "
                + "rating REAL, feedback TEXT, timestamp TEXT, app_id TEXT, app_name TEXT, user_image_url TEXT, "
                + "user_id TEXT, anonymous INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE currency_rates (code TEXT PRIMARY KEY, rate REAL)");
        // The five values of each row bind in order to name, description, address, hours and
        // category. id is left to SQLite, which numbers an INTEGER PRIMARY KEY from 1 upward.
        for (Object[] place : PLACES) {
            db.execSQL("INSERT INTO places (name, description, address, hours, category) VALUES (?, ?, ?, ?, ?)", place);
        }
        for (Object[] rate : RATES) {
            db.execSQL("INSERT INTO currency_rates (code, rate) VALUES (?, ?)", rate);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Package-private: the repository classes in j2 run their own queries through it.
     */
    SQLiteDatabase open() {
        return readOnly ? getReadableDatabase() : getWritableDatabase();
    }

    /**
     * rowid follows insertion order, so latestFirst gives " ORDER BY rowid DESC" (newest first)
     * and the default gives " ORDER BY rowid" (oldest first).
     */
    private String order() {
        return " ORDER BY rowid" + (latestFirst ? " DESC" : "");
    }

    public ArrayList getEdubankItems() {
        ArrayList items = new ArrayList();
        try (Cursor cursor = open().rawQuery("SELECT entity_id, entity_name, table_name, entity_image FROM edubank" + order(), null)) {
            while (cursor.moveToNext()) {
                // The list is raw. Each EntityRating holds the four edubank columns, with its last
                // two constructor arguments left null.
                items.add(new EntityRating(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), null, null));
            }
        }
        return items;
    }

    public ArrayList getAppReviews(String appCode) {
        return readReviews("app_id = ?", new String[]{appCode});
    }

    public ArrayList getUserReviews(String appCode) {
        // The second argument is the signed-in user's Firebase uid, so only that user's reviews
        // for the app come back.
        return readReviews("app_id = ? AND user_id = ?", new String[]{appCode, UserSession.getUserId()});
    }

    /**
     * The where text comes only from the two callers above. Values are passed separately as bound
     * ? arguments, and order() is appended after them.
     */
    private ArrayList readReviews(String where, String[] args) {
        ArrayList reviews = new ArrayList();
        try (Cursor cursor = open().rawQuery("SELECT " + REVIEW_COLUMNS + " FROM reviews WHERE " + where + order(), args)) {
            while (cursor.moveToNext()) {
                // Columns 0 to 9 go to the constructor, and user_id (10) and anonymous (11) are
                // set afterwards. anonymous is read as an int because the column stores 0 or 1,
                // with 0 as its default.
                EntityRating review = new EntityRating(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getDouble(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
                        cursor.getString(9));
                review.setUserId(cursor.getString(10));
                review.setAnonymous(cursor.getInt(11));
                reviews.add(review);
            }
        }
        return reviews;
    }
}
