/*
 * Implements MapLifecycleDelegate for a support-library Fragment by forwarding each lifecycle call
 * to an IMapFragmentDelegate, rethrowing every RemoteException as the unchecked
 * RuntimeRemoteException. Methods taking a Bundle build a fresh Bundle, call zzbz.zzb with the
 * caller's Bundle and the fresh one, hand the fresh one to the delegate, then call zzbz.zzb again
 * with the two in reverse order. onCreate also puts the fragment's "MapOptions" argument into the
 * outgoing Bundle, and onCreateView relaxes the thread's StrictMode policy only for the length of
 * the delegate call.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.MapLifecycleDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class MapFragmentDelegateWrapper
implements MapLifecycleDelegate {
    /**
     * Remote delegate that receives every forwarded call; it is checked non-null in the
     * constructor.
     */
    private final IMapFragmentDelegate fragmentDelegate;
    /**
     * Host fragment; it is read only in onCreate, for its "MapOptions" argument.
     */
    private final Fragment fragment;

    /**
     * Both arguments pass through Preconditions.checkNotNull, so a null fails here at construction
     * instead of on the first lifecycle call; the delegate is checked before the fragment.
     */
    public MapFragmentDelegateWrapper(Fragment fragment, IMapFragmentDelegate iMapFragmentDelegate) {
        this.fragmentDelegate = Preconditions.checkNotNull(iMapFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The callback is wrapped in MapReadyWrapper, which builds a public GoogleMap from the
            // IGoogleMapDelegate it is given before calling onMapReady.
            this.fragmentDelegate.getMapAsync(new MapReadyWrapper(this, onMapReadyCallback));
            return;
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
            // getArguments returns null for a fragment created without arguments, so the null test
            // must come before containsKey.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                // The "MapOptions" parcelable is added to the outgoing Bundle under the same key
                // through zzbz.zzc, before the delegate's onCreate runs, so the delegate sees it
                // during creation.
                zzbz.zzc(bundleCopy, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.fragmentDelegate.onCreate(bundleCopy);
            // This second zzbz.zzb call, with the Bundles reversed, is the only step after the
            // delegate call that involves the caller's Bundle.
            zzbz.zzb(bundleCopy, bundle);
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(bundle, bundleCopy);
            // The current policy is saved so that it can be restored exactly; the replacement is
            // built from it with permitAll, so StrictMode reports no disk or network access while
            // the delegate creates its view.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            IObjectWrapper iObjectWrapper;
            try {
                // The inflater and container are passed as ObjectWrapper-wrapped objects, and the
                // returned IObjectWrapper is unwrapped at the end of the method.
                iObjectWrapper = this.fragmentDelegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundleCopy);
            }
            finally {
                // Restoring in finally puts the original policy back even when the delegate
                // throws, so the relaxed policy never stays on this thread.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzbz.zzb(bundleCopy, bundle);
            // The unwrapped object is cast to View; an object of another type would fail here with
            // ClassCastException.
            return (View)ObjectWrapper.unwrap(iObjectWrapper);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.fragmentDelegate.onDestroy();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.fragmentDelegate.onDestroyView();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Uses the same Bundle round trip as onSaveInstanceState, around the delegate's
     * onEnterAmbient.
     */
    public final void onEnterAmbient(Bundle bundle) {
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(bundle, bundleCopy);
            this.fragmentDelegate.onEnterAmbient(bundleCopy);
            zzbz.zzb(bundleCopy, bundle);
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void onExitAmbient() {
        try {
            this.fragmentDelegate.onExitAmbient();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState) {
        // The options are read before the try block: attributes must not be null, and if the key
        // is absent getParcelable yields null, which is passed to the delegate as it is.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions)attributes.getParcelable("MapOptions");
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(savedInstanceState, bundleCopy);
            // The Activity is passed as an ObjectWrapper-wrapped object, and the saved state uses
            // the same Bundle round trip as the other methods.
            this.fragmentDelegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, bundleCopy);
            zzbz.zzb(bundleCopy, savedInstanceState);
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.fragmentDelegate.onLowMemory();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.fragmentDelegate.onPause();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.fragmentDelegate.onResume();
            return;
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
            // Anything the delegate writes into the new Bundle can reach the caller's Bundle only
            // through the zzbz.zzb call after this one, so that call must stay after the delegate
            // call.
            this.fragmentDelegate.onSaveInstanceState(bundleCopy);
            zzbz.zzb(bundleCopy, bundle);
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.fragmentDelegate.onStart();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.fragmentDelegate.onStop();
            return;
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
