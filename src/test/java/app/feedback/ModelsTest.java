/*
 * Checks the feedback models' rules through their public methods, Parcel round trips and private
 * fields read by reflection. It covers coordinate parsing, what survives parcelling, score
 * merging, text formatting, map keys and currency lookup. Robolectric supplies a real Parcel and
 * an Application.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * Each coordinate is parsed on its own: text that is not a number gives 0, and so does a Place
     * built with no arguments.
     */
    @Test
    public void placeParsesItsCoordinatesAndBadTextIsZero() {
        Place place = new Place("-17.92", "not a number", null, null);
        assertEquals(-17.92, place.getLatitude(), 0);
        assertEquals(0.0, place.getLongitude(), 0);
        assertEquals(new LatLng(-17.92, 0), place.toLatLng());
        assertEquals(0.0, new Place().getLatitude(), 0);
    }

    @Test
    public void parcelablesSurviveARoundTripAsTheirRulesSay() {
        // Written and read back through a real Parcel, so every asserted getter shows a field the
        // parcel carries.
        DetailRecord detail = roundTrip(new DetailRecord(3, "key", "desc", "tag", "suffix", "prefix", 2, "url", 5), DetailRecord.CREATOR);
        assertEquals("key", detail.getKey());
        assertEquals("desc", detail.getDescription());
        assertEquals(3, detail.getCount());
        assertEquals("suffix", detail.getSuffix());
        assertEquals(5, detail.getPriority());
        assertEquals("url", detail.getUrl());
        // The six-argument form sets enabled, and it must survive the round trip.
        assertTrue(roundTrip(new DetailRecord("key", "tag", "url", "suffix", "token", true), DetailRecord.CREATOR).getEnabled());

        // A null name is expected back as " ". The summary comes back as "Greatview", with the
        // spaces, line feed and carriage return gone. Votes stay 9, and the score is expected back
        // as 0 rather than 4.5.
        ParcelableReview review = roundTrip(new ParcelableReview(1, null, "photo", " Great\nview \r", "link", "en", 9, 4.5f), ParcelableReview.CREATOR);
        assertEquals(" ", review.getName());
        assertEquals("Greatview", review.getSummary());
        assertEquals(9, review.getVotes());
        assertEquals(0f, review.getScore(), 0);

        // The fourth argument becomes the name, and the summary is expected to be null after the
        // copy.
        SelectionRecord selection = new SelectionRecord("code", null, 4, "label", "hint", "icon", "parks", "url");
        selection.setId("s1");
        List<ParcelableReview> items = new ArrayList<>();
        items.add(new ParcelableReview(2, "Ann", null, "Nice", null, null, 1, 0));
        // The nested review list is parcelled with the selection, and its item's name must
        // survive.
        selection.setItems(items);
        SelectionRecord copy = roundTrip(selection, SelectionRecord.CREATOR);
        assertEquals("s1", copy.getId());
        assertEquals("label", copy.getName());
        assertEquals(4, copy.getRating());
        assertNull(copy.getSummary());
        assertEquals("Ann", copy.getItems().get(0).getName());
    }

    @Test
    public void scoresMergeByPositionOnlyWhenTheListsMatch() {
        // Scores are text: "3" and "4" merge into "7.0". Category and title come from the first
        // entry, and summary comes from the second when the first has none.
        ScoreEntry first = new ScoreEntry(1, "Quiz", "3", "history", null);
        ScoreEntry second = new ScoreEntry(1, "Quiz 2", "4", "food", "Well done");
        ScoreEntry merged = ScoreEntry.mergeScores(first, second);
        assertEquals("7.0", merged.getScore());
        assertEquals("history", merged.getCategory());
        assertEquals("Well done", merged.getSummary());
        assertEquals("Quiz", merged.getTitle());
        // A first score of "-" yields the second's "4". Against an empty entry or null, the first
        // score is kept ("-", "3"). A null first title falls back to "Quiz 2".
        assertEquals("4", ScoreEntry.mergeScores(new ScoreEntry(1, "a", "-", null, null), second).getScore());
        assertEquals("-", ScoreEntry.mergeScores(new ScoreEntry(1, "a", "-", "c", null), new ScoreEntry()).getScore());
        assertEquals("Quiz 2", ScoreEntry.mergeScores(new ScoreEntry(1, null, "3", "c", "s"), second).getTitle());
        assertEquals("3", ScoreEntry.mergeScores(new ScoreEntry(1, null, "3", null, null), null).getScore());

        List<ScoreEntry> longer = List.of(first, second);
        // With lists of sizes 1 and 2, the longer list itself is returned.
        assertSame(longer, ScoreEntry.mergeLists(List.of(first), longer));
        // Lists of equal size merge entry by entry by position.
        assertEquals("7.0", ((ScoreEntry) ScoreEntry.mergeLists(List.of(first), List.of(second)).get(0)).getScore());
    }

    @Test
    public void textRulesOfSummaryAndPageSerializer() {
        // The message gains a final "." unless it already ends with one. The date text keeps what
        // follows ", ": "Monday, 12 Dec" gives "12 Dec".
        Summary summary = new Summary("Ada", "L", "Thanks for the tip", "Monday, 12 Dec");
        assertEquals("Thanks for the tip.", summary.getMessage());
        assertEquals("12 Dec", summary.getDateText());
        assertEquals("Done.", new Summary("A", "B", "Done.", "x, y").getMessage());

        Map<String, Object> page = new HashMap<>();
        page.put("id", 1);
        page.put("url", "u");
        ArrayList<Map<String, Object>> pages = new ArrayList<>(List.of(page, page));
        // One page's fields are joined with "#$$#", and absent keys appear as "null".
        assertEquals("1#$$#u#$$#null#$$#null#$$#null#$$#null", PageSerializer.serializePage(page, true));
        // Pages are joined with "#@@#". An empty list gives null, not an empty string.
        assertEquals(PageSerializer.serializePage(page, false) + "#@@#" + PageSerializer.serializePage(page, false),
                PageSerializer.serializePages(pages, false));
        assertNull(PageSerializer.serializePages(new ArrayList(), true));
    }

    @Test
    public void mapExportsUseTheStoredKeys() {
        // Each export method uses its own key names, checked here against the stored values.
        EntityRating rating = new EntityRating(4.0, "Lovely", "2026-12-01", "app", "Zambia", "u1", "Ada", "img");
        assertEquals("Lovely", rating.toRatingMap().get("entity_feedback"));
        assertEquals("u1", rating.toRatingMap().get("user_id"));
        // toEntityMap leaves the anonymous flag out, and toFullMap includes it after
        // setAnonymous(1).
        assertFalse(rating.toEntityMap().containsKey("is_anonymous"));
        rating.setAnonymous(1);
        assertEquals(1, rating.toFullMap().get("is_anonymous"));
        assertNull(new EntityRating("u1", "Ada", null, null).toUserMap().get("user_email"));

        // The purchase map takes expire_time, purchase_time and is_autorenew from the fifth to
        // seventh arguments.
        Map<String, Object> purchase = new PurchaseInfo("Zambia", "o1", "t1", "sku", "expires", "bought", true).toMap();
        assertEquals("expires", purchase.get("expire_time"));
        assertEquals("bought", purchase.get("purchase_time"));
        assertEquals(Boolean.TRUE, purchase.get("is_autorenew"));
        assertEquals("com.example", new AppConfig("id", "name", "com.example", null).toMap().get("androidPackageName"));
    }

    @Test
    public void shippedCurrencyRatesAreLookedUpIgnoringCase() {
        // 24.0 is the ZMW rate seeded by DatabaseHelper. The lookup is expected to ignore case,
        // and an unknown code gives 0.
        CurrencyRate rates = CurrencyRate.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(24.0f, rates.findRate("zmw"), 0);
        assertEquals(0f, rates.findRate("XYZ"), 0);
    }

    @Test
    public void smallerModelRules() throws Exception {
        NavTab tab = new NavTab(0, "Places", "All", 99);
        assertEquals(99, tab.getSequence());

        // pkgKey is private, so it is read through field(). The two AppListing objects differ in
        // their price text and last argument, and their free flags are expected to differ.
        assertEquals("pkg_iLP_quiz", field(new PackageConfig("com.example.lingoapps.quiz", "Quiz", null, "1"), "pkgKey"));
        assertEquals(true, field(new AppListing(1, "Guide", "", "", "FREE", "", "", 1), "free"));
        assertEquals(false, field(new AppListing(1, "Guide", "", "", "2.99", "", "", 0), "free"));
        assertNull(new EventNotice(1, "t", "s", "v", "a", "now", "").getNote());
        assertTrue(new Comment(1, "ann", "hi", "d", "av", 1, null, false).isHidden());
    }

    /**
     * The parcel must be rewound to 0 before reading. Otherwise the creator would start at the end
     * of what was written.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * getDeclaredField sees only fields declared on the object's own class, and setAccessible is
     * what allows reading private ones.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
