/*
 * Bridges the internal callback type zzq to GoogleMap.OnCameraMoveCanceledListener; every zzb call
 * is forwarded unchanged as onCameraMoveCanceled to the listener fixed at construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzq;

final class CameraMoveCanceledWrapper
extends zzq {
    final GoogleMap.OnCameraMoveCanceledListener cameraMoveCanceledListener;

    CameraMoveCanceledWrapper(GoogleMap googleMap, GoogleMap.OnCameraMoveCanceledListener onCameraMoveCanceledListener) {
        this.cameraMoveCanceledListener = onCameraMoveCanceledListener;
    }

    @Override
    public final void zzb() {
        this.cameraMoveCanceledListener.onCameraMoveCanceled();
    }
}
