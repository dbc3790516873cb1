/*
 * Adapts the internal callback type zzo to GoogleMap.OnCameraIdleListener: each no-argument zzb
 * call becomes exactly one onCameraIdle call on the held listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzo;

final class CameraIdleWrapper
extends zzo {
    final GoogleMap.OnCameraIdleListener cameraIdleListener;

    CameraIdleWrapper(GoogleMap googleMap, GoogleMap.OnCameraIdleListener onCameraIdleListener) {
        this.cameraIdleListener = onCameraIdleListener;
    }

    @Override
    public final void zzb() {
        this.cameraIdleListener.onCameraIdle();
    }
}
