package com.google.android.gms.maps;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Hands the app's location updates to the map's location listener; a RemoteException is rethrown
 * as RuntimeRemoteException. The owning wrapper argument is not kept.
 */
final class LocationSourceActivationWrapper
implements LocationSource.OnLocationChangedListener {
    final zzaj locationListener;

    LocationSourceActivationWrapper(LocationSourceWrapper locationSourceWrapper, zzaj locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            // Runs on every update. The listener interface declares no checked exception, so the
            // remote failure has to become an unchecked one.
            this.locationListener.zzd(location);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
