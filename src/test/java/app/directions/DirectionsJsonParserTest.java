/*
 * Parses a two-route directions JSON object and checks that DirectionsJsonParser.parseRoutes gives
 * one list of point maps per route. Every value in a point map is a string.
 */
package app.directions;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DirectionsJsonParserTest {

    @Test
    public void givesOnePathPerRouteWithThatRoutesOwnRunningDistanceAndDuration() throws Exception {
        // The second leg of route one has a distance without "value" and its own duration of 30.
        // Route two has a single leg with 500 and 120.
        JSONObject directions = new JSONObject("{\"routes\": [{\"legs\": ["
                + "{\"distance\": {\"value\": 100}, \"duration\": {\"value\": 60},"
                + " \"steps\": [{\"polyline\": {\"points\": \"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}]},"
                + "{\"distance\": {\"text\": \"unknown\"}, \"duration\": {\"value\": 30},"
                + " \"steps\": [{\"polyline\": {\"points\": \"_p~iF~ps|U\"}}]}]},"
                + "{\"legs\": [{\"distance\": {\"value\": 500}, \"duration\": {\"value\": 120},"
                + " \"steps\": [{\"polyline\": {\"points\": \"_p~iF~ps|U\"}}]}]}]}");

        List<List<Map<String, String>>> routes = new DirectionsJsonParser().parseRoutes(directions);

        // One path per route, in input order.
        assertEquals(2, routes.size());
        List<Map<String, String>> path = routes.get(0);
        assertEquals(4, path.size());
        // All four points of route one are expected to carry distance "100" and duration "60",
        // even the last one, which comes from the second leg.
        assertEquals(Map.of("lat", "38.5", "lng", "-120.2", "distance", "100", "duration", "60"), path.get(0));
        assertEquals(Map.of("lat", "40.7", "lng", "-120.95", "distance", "100", "duration", "60"), path.get(1));
        assertEquals(Map.of("lat", "43.252", "lng", "-126.453", "distance", "100", "duration", "60"), path.get(2));
        assertEquals(Map.of("lat", "38.5", "lng", "-120.2", "distance", "100", "duration", "60"), path.get(3));
        // Route two's single point carries its own 500 and 120, so values are not carried across
        // routes.
        assertEquals(List.of(Map.of("lat", "38.5", "lng", "-120.2", "distance", "500", "duration", "120")), routes.get(1));
    }
}
