/*
 * Bridges the internal callback type zzu to GoogleMap.OnCameraMoveStartedListener, forwarding the
 * int reason from zzb to onCameraMoveStarted without checking or mapping its value.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.zzu;

final class CameraMoveStartedWrapper
extends zzu {
    final GoogleMap.OnCameraMoveStartedListener cameraMoveStartedListener;

    CameraMoveStartedWrapper(GoogleMap googleMap, GoogleMap.OnCameraMoveStartedListener onCameraMoveStartedListener) {
        this.cameraMoveStartedListener = onCameraMoveStartedListener;
    }

    @Override
    public final void zzb(int reason) {
        this.cameraMoveStartedListener.onCameraMoveStarted(reason);
    }
}
