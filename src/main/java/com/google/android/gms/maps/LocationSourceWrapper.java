/*
 * Exposes an app-supplied LocationSource through the internal type zzj. On activate, the internal
 * zzaj listener is passed into a new LocationSourceActivationWrapper, which the source then
 * receives; deactivate is passed through unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzj;

final class LocationSourceWrapper
extends zzj {
    final LocationSource locationSource;

    LocationSourceWrapper(GoogleMap googleMap, LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    @Override
    public final void activate(zzaj locationListener) {
        this.locationSource.activate(new LocationSourceActivationWrapper(this, locationListener));
    }

    @Override
    public final void deactivate() {
        this.locationSource.deactivate();
    }
}
