/*
 * Adapts the internal ready callback type zzbq to OnStreetViewPanoramaReadyCallback for the
 * fragment path, wrapping each received IStreetViewPanoramaDelegate in a new StreetViewPanorama
 * before calling onStreetViewPanoramaReady.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.zzbq;

final class StreetViewFragmentReadyWrapper
extends zzbq {
    final OnStreetViewPanoramaReadyCallback callback;

    StreetViewFragmentReadyWrapper(StreetViewFragmentDelegateWrapper streetViewFragmentDelegateWrapper, OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        this.callback = onStreetViewPanoramaReadyCallback;
    }

    @Override
    public final void zzb(IStreetViewPanoramaDelegate iStreetViewPanoramaDelegate) {
        this.callback.onStreetViewPanoramaReady(new StreetViewPanorama(iStreetViewPanoramaDelegate));
    }
}
