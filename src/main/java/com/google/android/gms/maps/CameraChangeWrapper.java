/*
 * Adapts the internal camera-change callback type zzm to the public
 * GoogleMap.OnCameraChangeListener, passing each CameraPosition that zzb receives straight to the
 * listener held since construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzm;
import com.google.android.gms.maps.model.CameraPosition;

final class CameraChangeWrapper
extends zzm {
    final GoogleMap.OnCameraChangeListener cameraChangeListener;

    CameraChangeWrapper(GoogleMap googleMap, GoogleMap.OnCameraChangeListener onCameraChangeListener) {
        this.cameraChangeListener = onCameraChangeListener;
    }

    @Override
    public final void zzb(CameraPosition cameraPosition) {
        this.cameraChangeListener.onCameraChange(cameraPosition);
    }
}
