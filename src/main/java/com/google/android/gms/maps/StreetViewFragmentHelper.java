/*
 * Defers creation of a Street View panorama delegate for a platform android.app.Fragment until
 * both the host Activity from setActivity and the OnDelegateCreatedListener from createDelegate
 * are present. Whichever of the two arrives second makes tryCreateDelegate succeed.
 * getStreetViewPanoramaAsync calls made before then are queued and replayed in insertion order
 * after the delegate is handed to the listener. If Google Play services are unavailable, the
 * attempt ends quietly and the queue is kept.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

final class StreetViewFragmentHelper
extends DeferredLifecycleHelper<StreetViewFragmentDelegateWrapper> {
    /**
     * Set by createDelegate; while it is null, tryCreateDelegate returns at once.
     */
    protected OnDelegateCreatedListener<StreetViewFragmentDelegateWrapper> delegateCreatedListener;
    Activity activity;
    /**
     * Callbacks received while getDelegate is null; tryCreateDelegate replays and clears them
     * after creation.
     */
    private final List<OnStreetViewPanoramaReadyCallback> pendingCallbacks = new ArrayList<OnStreetViewPanoramaReadyCallback>();
    private final Fragment fragment;

    StreetViewFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    // Supplies the host activity and creates the delegate once everything needed is present.
    static void setActivity(StreetViewFragmentHelper helper, Activity activity) {
        helper.activity = activity;
        helper.tryCreateDelegate();
    }

    @Override
    protected final void createDelegate(OnDelegateCreatedListener<StreetViewFragmentDelegateWrapper> onDelegateCreatedListener) {
        this.delegateCreatedListener = onDelegateCreatedListener;
        this.tryCreateDelegate();
    }

    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        if (this.getDelegate() != null) {
            this.getDelegate().getStreetViewPanoramaAsync(onStreetViewPanoramaReadyCallback);
        } else {
            this.pendingCallbacks.add(onStreetViewPanoramaReadyCallback);
        }
    }

    public final void tryCreateDelegate() {
        // Both inputs must be set, and no delegate may exist yet; otherwise the method returns
        // without side effects.
        if (this.activity == null || this.delegateCreatedListener == null || this.getDelegate() != null) {
            return;
        }
        try {
            // The maps SDK is initialized for the activity before the zzca factory is asked,
            // through zzh, for the panorama fragment delegate.
            MapsInitializer.initialize(this.activity);
            IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate = zzca.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity));
            // The delegate from zzh is wrapped together with the fragment and given to the
            // listener before the queued callbacks are replayed.
            this.delegateCreatedListener.onDelegateCreated(new StreetViewFragmentDelegateWrapper(this.fragment, iStreetViewPanoramaFragmentDelegate));
            // Callbacks are forwarded in the order they were queued; the clear afterwards keeps
            // any of them from being delivered twice.
            for (OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback : this.pendingCallbacks) {
                this.getDelegate().getStreetViewPanoramaAsync(onStreetViewPanoramaReadyCallback);
            }
            this.pendingCallbacks.clear();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
        catch (GooglePlayServicesNotAvailableException googlePlayServicesNotAvailableException) {
            // Missing Google Play services is swallowed, so no delegate exists and the queued
            // callbacks stay in the list.
            return;
        }
    }
}
