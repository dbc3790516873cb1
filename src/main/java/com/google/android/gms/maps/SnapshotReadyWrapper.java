/*
 * Adapts the internal snapshot callback type zzbt to GoogleMap.SnapshotReadyCallback through two
 * entry points that both end in onSnapshotReady. zzb passes a Bitmap through directly, while zzc
 * first unwraps an IObjectWrapper with ObjectWrapper.unwrap and casts the result to Bitmap.
 */
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.zzbt;

final class SnapshotReadyWrapper
extends zzbt {
    final GoogleMap.SnapshotReadyCallback snapshotCallback;

    SnapshotReadyWrapper(GoogleMap googleMap, GoogleMap.SnapshotReadyCallback snapshotReadyCallback) {
        this.snapshotCallback = snapshotReadyCallback;
    }

    @Override
    public final void zzb(Bitmap bitmap) {
        this.snapshotCallback.onSnapshotReady(bitmap);
    }

    @Override
    public final void zzc(IObjectWrapper iObjectWrapper) {
        // The cast throws ClassCastException if the wrapped object is not a Bitmap.
        this.snapshotCallback.onSnapshotReady((Bitmap)ObjectWrapper.unwrap(iObjectWrapper));
    }
}
