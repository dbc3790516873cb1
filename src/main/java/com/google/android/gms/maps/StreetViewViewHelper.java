/*
 * Defers creation of a Street View panorama view delegate until the DeferredLifecycleHelper
 * supplies its OnDelegateCreatedListener. The container, context and options are all fixed at
 * construction, so createDelegate is the only trigger that tryCreateDelegate waits for.
 * getStreetViewPanoramaAsync calls made earlier are queued and then replayed in order once the
 * delegate exists. If Google Play services are unavailable, creation is skipped and the queue is
 * kept.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

final class StreetViewViewHelper
extends DeferredLifecycleHelper<StreetViewViewDelegateWrapper> {
    /**
     * Set by createDelegate; until then tryCreateDelegate returns immediately.
     */
    protected OnDelegateCreatedListener<StreetViewViewDelegateWrapper> delegateCreatedListener;
    /**
     * Callbacks received before a delegate exists; they are replayed, then cleared, in
     * tryCreateDelegate.
     */
    private final List<OnStreetViewPanoramaReadyCallback> pendingCallbacks = new ArrayList<OnStreetViewPanoramaReadyCallback>();
    /**
     * View group passed to StreetViewViewDelegateWrapper together with the created delegate.
     */
    private final ViewGroup container;
    private final Context context;
    /**
     * Options passed to the zzca factory's zzi call when the delegate is created.
     */
    private final StreetViewPanoramaOptions options;

    StreetViewViewHelper(ViewGroup viewGroup, Context context, StreetViewPanoramaOptions streetViewPanoramaOptions) {
        this.container = viewGroup;
        this.context = context;
        this.options = streetViewPanoramaOptions;
    }

    @Override
    protected final void createDelegate(OnDelegateCreatedListener<StreetViewViewDelegateWrapper> onDelegateCreatedListener) {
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
        // Unlike the fragment helpers, no activity is awaited, since the context was given at
        // construction; the method only returns early when the listener is missing or a delegate
        // already exists.
        if (this.delegateCreatedListener == null || this.getDelegate() != null) {
            return;
        }
        try {
            MapsInitializer.initialize(this.context);
            // The context is passed as an ObjectWrapper-wrapped object together with the stored
            // options.
            IStreetViewPanoramaViewDelegate iStreetViewPanoramaViewDelegate = zzca.zza(this.context, null).zzi(ObjectWrapper.wrap(this.context), this.options);
            this.delegateCreatedListener.onDelegateCreated(new StreetViewViewDelegateWrapper(this.container, iStreetViewPanoramaViewDelegate));
            // Queued callbacks go to the new delegate in insertion order, and clearing afterwards
            // keeps any of them from being sent twice.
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
            // Missing Google Play services is swallowed, so no delegate is created and the queued
            // callbacks remain.
            return;
        }
    }
}
