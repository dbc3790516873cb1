/*
 * Turns click callbacks from the internal type zzbg into GoogleMap.OnPolylineClickListener calls.
 * Each zzb call wraps the received zzad delegate in a newly built Polyline before calling
 * onPolylineClick.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.maps.internal.zzbg;
import com.google.android.gms.maps.model.Polyline;

final class PolylineClickWrapper
extends zzbg {
    final GoogleMap.OnPolylineClickListener polylineClickListener;

    PolylineClickWrapper(GoogleMap googleMap, GoogleMap.OnPolylineClickListener onPolylineClickListener) {
        this.polylineClickListener = onPolylineClickListener;
    }

    @Override
    public final void zzb(zzad delegate) {
        this.polylineClickListener.onPolylineClick(new Polyline(delegate));
    }
}
