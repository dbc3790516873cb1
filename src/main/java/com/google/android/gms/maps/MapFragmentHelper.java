/*
 * Defers creation of the map fragment delegate until two inputs are present: the host Activity
 * from setActivity and the OnDelegateCreatedListener from createDelegate. Whichever arrives second
 * makes tryCreateDelegate succeed. getMapAsync calls made before then are queued and replayed in
 * insertion order once the delegate exists. If Google Play services are unavailable, or the
 * factory returns no delegate, the attempt ends quietly and the queue is kept.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

final class MapFragmentHelper
extends DeferredLifecycleHelper<MapFragmentDelegateWrapper> {
    /**
     * Set by createDelegate; it stays null until the base helper asks for a delegate, and until
     * then tryCreateDelegate does nothing.
     */
    protected OnDelegateCreatedListener<MapFragmentDelegateWrapper> delegateCreatedListener;
    Activity activity;
    /**
     * Callbacks received while getDelegate is null; tryCreateDelegate replays them and then clears
     * the list.
     */
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<OnMapReadyCallback>();
    private final Fragment fragment;

    MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    // Supplies the host activity and creates the delegate once everything needed is present.
    static void setActivity(MapFragmentHelper helper, Activity activity) {
        helper.activity = activity;
        helper.tryCreateDelegate();
    }

    @Override
    protected final void createDelegate(OnDelegateCreatedListener<MapFragmentDelegateWrapper> onDelegateCreatedListener) {
        this.delegateCreatedListener = onDelegateCreatedListener;
        this.tryCreateDelegate();
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        if (this.getDelegate() != null) {
            this.getDelegate().getMapAsync(onMapReadyCallback);
        } else {
            this.pendingCallbacks.add(onMapReadyCallback);
        }
    }

    public final void tryCreateDelegate() {
        // Returns early until both the activity and the listener are set, and also when
        // getDelegate already returns a delegate, so no second delegate is built over an existing
        // one.
        if (this.activity == null || this.delegateCreatedListener == null || this.getDelegate() != null) {
            return;
        }
        try {
            // The maps SDK is initialized for this activity before the zzca factory is asked for a
            // delegate.
            MapsInitializer.initialize(this.activity);
            IMapFragmentDelegate iMapFragmentDelegate = zzca.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));
            // A null delegate ends the attempt without notifying the listener, so the pending
            // callbacks stay queued for a later attempt.
            if (iMapFragmentDelegate == null) {
                return;
            }
            this.delegateCreatedListener.onDelegateCreated(new MapFragmentDelegateWrapper(this.fragment, iMapFragmentDelegate));
            // Queued callbacks go to the delegate in the order they were added; clearing the list
            // afterwards keeps any of them from being sent twice.
            for (OnMapReadyCallback onMapReadyCallback : this.pendingCallbacks) {
                this.getDelegate().getMapAsync(onMapReadyCallback);
            }
            this.pendingCallbacks.clear();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            // Missing Google Play services is swallowed: no delegate is created and the queued
            // callbacks remain in place.
            return;
        }
    }
}
