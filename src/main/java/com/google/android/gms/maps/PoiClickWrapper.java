/*
 * Bridges the internal callback type zzbc to GoogleMap.OnPoiClickListener, passing the
 * PointOfInterest received by zzb directly to onPoiClick without wrapping or copying it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzbc;
import com.google.android.gms.maps.model.PointOfInterest;

final class PoiClickWrapper
extends zzbc {
    final GoogleMap.OnPoiClickListener poiClickListener;

    PoiClickWrapper(GoogleMap googleMap, GoogleMap.OnPoiClickListener onPoiClickListener) {
        this.poiClickListener = onPoiClickListener;
    }

    @Override
    public final void zzb(PointOfInterest pointOfInterest) {
        this.poiClickListener.onPoiClick(pointOfInterest);
    }
}
