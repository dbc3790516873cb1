/*
 * Turns click callbacks from the internal type zzy into GoogleMap.OnGroundOverlayClickListener
 * calls. Each zzb call wraps the received zzo delegate in a newly constructed GroundOverlay, so
 * the listener gets the public model type rather than the internal delegate.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.zzo;
import com.google.android.gms.maps.internal.zzy;
import com.google.android.gms.maps.model.GroundOverlay;

final class GroundOverlayClickWrapper
extends zzy {
    final GoogleMap.OnGroundOverlayClickListener groundOverlayClickListener;

    GroundOverlayClickWrapper(GoogleMap googleMap, GoogleMap.OnGroundOverlayClickListener onGroundOverlayClickListener) {
        this.groundOverlayClickListener = onGroundOverlayClickListener;
    }

    @Override
    public final void zzb(zzo delegate) {
        this.groundOverlayClickListener.onGroundOverlayClick(new GroundOverlay(delegate));
    }
}
