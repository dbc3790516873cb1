/*
 * Turns click callbacks from the internal type zzw into GoogleMap.OnCircleClickListener calls,
 * wrapping the received zzl delegate in a newly built public Circle on every click before handing
 * it to the listener.
 */
package com.google.android.gms.maps;

import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.internal.zzw;
import com.google.android.gms.maps.model.Circle;

final class CircleClickWrapper
extends zzw {
    final GoogleMap.OnCircleClickListener circleClickListener;

    CircleClickWrapper(GoogleMap googleMap, GoogleMap.OnCircleClickListener onCircleClickListener) {
        this.circleClickListener = onCircleClickListener;
    }

    @Override
    public final void zzb(zzl delegate) {
        this.circleClickListener.onCircleClick(new Circle(delegate));
    }
}
