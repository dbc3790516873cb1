/*
 * Turns a directions response, already parsed as a JSON object, into one list of points per route.
 * parseRoutes walks routes, then legs, then steps, hands each step's encoded polyline to
 * decodePolyline, and records every decoded point as a map of string values together with the
 * route's running distance and duration. Parsing failures are caught and printed, and the routes
 * finished before the failure are returned, so the result is never null.
 */
package app.directions;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJsonParser {

    // Decodes an encoded polyline string into a list of LatLng points (values scaled by 1e5).
    private List decodePolyline(String encoded) {
        List points = new ArrayList();
        int length = encoded.length();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // Each pass reads one latitude value and then one longitude value; a character minus 63
        // gives a 6-bit chunk whose low 5 bits are appended least-significant first and whose 32
        // bit means another chunk follows.
        while (index < length) {
            int result = 0;
            int shift = 0;
            int next;
            do {
                next = index + 1;
                int chunk = encoded.charAt(index) - 63;
                result |= (chunk & 31) << shift;
                shift += 5;
                if (chunk < 32) {
                    break;
                }
                index = next;
            } while (true);
            // The low bit is the sign: 'A' (65) gives chunk 2, result 2, delta 1; 'B' (66) gives
            // result 3, so delta becomes ~1 = -2.
            int delta = result >> 1;
            if ((result & 1) != 0) {
                delta = ~delta;
            }
            result = 0;
            shift = 0;
            lat += delta;
            // The latitude loop breaks before advancing index, so reading resumes at next, and
            // after this loop index points past the last longitude character. If the string ends
            // mid-value, charAt throws StringIndexOutOfBoundsException, which parseRoutes catches.
            while (true) {
                index = next + 1;
                delta = encoded.charAt(next) - 63;
                result |= (delta & 31) << shift;
                shift += 5;
                if (delta < 32) {
                    break;
                }
                next = index;
            }
            result = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lng += result;
            points.add(new LatLng(((double) lat) / 100000.0d, ((double) lng) / 100000.0d));
        }
        return points;
    }

    // Builds, per route, a list of point maps (lat, lng, running distance and duration).
    public List parseRoutes(JSONObject jsonObject) {
        List routeList = new ArrayList();
        try {
            // A missing routes array throws JSONException and yields an empty list.
            JSONArray jsonRoutes = jsonObject.getJSONArray("routes");
            for (int routeIndex = 0; routeIndex < jsonRoutes.length(); routeIndex++) {
                // Distance and duration start at zero for each route and run across its legs;
                // every point carries the route's total so far, not its own leg's value.
                int distance = 0;
                int duration = 0;
                JSONArray legs = ((JSONObject) jsonRoutes.get(routeIndex)).getJSONArray("legs");
                List path = new ArrayList();
                for (int legIndex = 0; legIndex < legs.length(); legIndex++) {
                    try {
                        // The cast to Integer throws if the value is absent or is another number
                        // type; that leg then adds nothing, or only its distance, and its points
                        // are still listed. Because the leg's value is added before its steps, its
                        // points already include it: legs of 1000 and 500 give 1000, then 1500.
                        distance += ((Integer) ((JSONObject) ((JSONObject) legs.get(legIndex)).get("distance")).get("value")).intValue();
                        duration += ((Integer) ((JSONObject) ((JSONObject) legs.get(legIndex)).get("duration")).get("value")).intValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    JSONArray steps = ((JSONObject) legs.get(legIndex)).getJSONArray("steps");
                    for (int stepIndex = 0; stepIndex < steps.length(); stepIndex++) {
                        List points = decodePolyline((String) ((JSONObject) ((JSONObject) steps.get(stepIndex)).get("polyline")).get("points"));
                        for (int pointIndex = 0; pointIndex < points.size(); pointIndex++) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("lat", Double.toString(((LatLng) points.get(pointIndex)).latitude));
                            hashMap.put("lng", Double.toString(((LatLng) points.get(pointIndex)).longitude));
                            hashMap.put("distance", String.valueOf(distance));
                            hashMap.put("duration", String.valueOf(duration));
                            path.add(hashMap);
                        }
                    }
                }
                // Each route's path is added once, after all of its legs.
                routeList.add(path);
            }
            return routeList;
        } catch (JSONException e) {
            e.printStackTrace();
            return routeList;
        } catch (Exception e) {
            e.printStackTrace();
            return routeList;
        }
    }
}
