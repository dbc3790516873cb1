/*
 * Turns click callbacks from the internal type zzbe into GoogleMap.OnPolygonClickListener calls.
 * Each zzb call wraps the received zzaa delegate in a newly built Polygon before calling
 * onPolygonClick.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.zzaa;
import com.google.android.gms.maps.internal.zzbe;
import com.google.android.gms.maps.model.Polygon;

final class PolygonClickWrapper
extends zzbe {
    final GoogleMap.OnPolygonClickListener polygonClickListener;

    PolygonClickWrapper(GoogleMap googleMap, GoogleMap.OnPolygonClickListener onPolygonClickListener) {
        this.polygonClickListener = onPolygonClickListener;
    }

    @Override
    public final void zzb(zzaa delegate) {
        this.polygonClickListener.onPolygonClick(new Polygon(delegate));
    }
}
