/*
 * Callbacks through which the street view dialog reports dismissal and a ready panorama.
 */
package app.directions;

import android.content.DialogInterface;

import com.google.android.gms.maps.StreetViewPanorama;

public interface StreetViewListener {
    void onDismiss(DialogInterface dialogInterface);

    void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama);
}
