/*
 * Adapts the internal ready callback type zzaq to OnMapReadyCallback, wrapping the received
 * IGoogleMapDelegate in a new GoogleMap for each zzb call before calling onMapReady.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

final class MapReadyWrapper
extends zzaq {
    final OnMapReadyCallback callback;

    MapReadyWrapper(MapFragmentDelegateWrapper mapFragmentDelegateWrapper, OnMapReadyCallback onMapReadyCallback) {
        this.callback = onMapReadyCallback;
    }

    @Override
    public final void zzb(IGoogleMapDelegate iGoogleMapDelegate) {
        this.callback.onMapReady(new GoogleMap(iGoogleMapDelegate));
    }
}
