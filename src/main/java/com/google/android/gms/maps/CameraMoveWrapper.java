/*
 * Bridges the internal callback type zzs to GoogleMap.OnCameraMoveListener; each zzb call triggers
 * one onCameraMove on the listener fixed at construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzs;

final class CameraMoveWrapper
extends zzs {
    final GoogleMap.OnCameraMoveListener cameraMoveListener;

    CameraMoveWrapper(GoogleMap googleMap, GoogleMap.OnCameraMoveListener onCameraMoveListener) {
        this.cameraMoveListener = onCameraMoveListener;
    }

    @Override
    public final void zzb() {
        this.cameraMoveListener.onCameraMove();
    }
}
