/*
 * Bridges the internal callback type zzak to GoogleMap.OnMapClickListener, handing the LatLng
 * received by zzb to onMapClick unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzak;
import com.google.android.gms.maps.model.LatLng;

final class MapClickWrapper
extends zzak {
    final GoogleMap.OnMapClickListener mapClickListener;

    MapClickWrapper(GoogleMap googleMap, GoogleMap.OnMapClickListener onMapClickListener) {
        this.mapClickListener = onMapClickListener;
    }

    @Override
    public final void zzb(LatLng latLng) {
        this.mapClickListener.onMapClick(latLng);
    }
}
