/*
 * Lifecycle calls from a plain view container go one by one to the remote street view view
 * delegate, and the view that delegate owns is put into the container once it is created. State is
 * just the container and the delegate, both required at construction. Calls that carry a Bundle
 * give the delegate a new Bundle, with zzbz.zzb run into it before the call and back out of it
 * after. onCreate must come before the view can show, since it is the only place that fills the
 * container.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Forwards view lifecycle calls to the remote street view view delegate and shows the delegate's
 * view in the container once created. A view is not inflated as a fragment is, so onCreateView,
 * onInflate and onDestroyView do nothing. Every RemoteException is rethrown as RuntimeRemoteException.
 */
final class StreetViewViewDelegateWrapper
implements StreetViewLifecycleDelegate {
    /**
     * The parent that onCreate empties and then fills with the delegate's view.
     */
    private final ViewGroup container;
    /**
     * The remote delegate behind every forwarded call and the source of the displayed view.
     */
    private final IStreetViewPanoramaViewDelegate viewDelegate;

    public StreetViewViewDelegateWrapper(ViewGroup viewGroup, IStreetViewPanoramaViewDelegate iStreetViewPanoramaViewDelegate) {
        // Preconditions.checkNotNull throws NullPointerException on null, so neither field is ever
        // null.
        this.viewDelegate = Preconditions.checkNotNull(iStreetViewPanoramaViewDelegate);
        this.container = Preconditions.checkNotNull(viewGroup);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        try {
            // The caller's callback reaches the delegate wrapped in a StreetViewViewReadyWrapper
            // together with this wrapper.
            this.viewDelegate.getStreetViewPanoramaAsync(new StreetViewViewReadyWrapper(this, onStreetViewPanoramaReadyCallback));
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(bundle, bundleCopy);
            this.viewDelegate.onCreate(bundleCopy);
            // Runs only after the delegate's onCreate returned; a RemoteException skips it and
            // leaves the caller's bundle as the first zzbz.zzb left it.
            zzbz.zzb(bundleCopy, bundle);
            // removeAllViews clears every child of the container, not only a view added before, so
            // a second onCreate leaves the delegate's view as the only child.
            this.container.removeAllViews();
            // getView is asked only after the delegate's onCreate, and it is itself a remote call:
            // a RemoteException here is rethrown too, after the bundle has been written back.
            this.container.addView((View)ObjectWrapper.unwrap(this.viewDelegate.getView()));
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * The delegate's view is added in onCreate; a view has no view of its own to create.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    public final void onDestroy() {
        try {
            this.viewDelegate.onDestroy();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState) {
    }

    @Override
    public final void onLowMemory() {
        try {
            this.viewDelegate.onLowMemory();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.viewDelegate.onPause();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.viewDelegate.onResume();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(bundle, bundleCopy);
            // As in onCreate, the caller's bundle only gets the delegate's state when the remote
            // call succeeds.
            this.viewDelegate.onSaveInstanceState(bundleCopy);
            zzbz.zzb(bundleCopy, bundle);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.viewDelegate.onStart();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.viewDelegate.onStop();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
