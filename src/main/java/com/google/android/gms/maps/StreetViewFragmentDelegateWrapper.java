/*
 * Each lifecycle call from the owning fragment is forwarded once to the remote street view
 * fragment delegate held in fragmentDelegate; this class keeps no state beyond that delegate and
 * the fragment. Calls that carry a Bundle do not pass it on as given: the delegate works on a new
 * Bundle, and zzbz.zzb runs from the caller's bundle to it before the call and from it back to the
 * caller's bundle after. onCreate also puts the fragment's "StreetViewPanoramaOptions" argument
 * into that new Bundle, and onCreateView lifts StrictMode for the remote call alone.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.StreetViewLifecycleDelegate;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Forwards fragment lifecycle calls to the remote street view fragment delegate, in the same way
 * as MapFragmentDelegateWrapper. Every RemoteException is rethrown as RuntimeRemoteException.
 */
final class StreetViewFragmentDelegateWrapper
implements StreetViewLifecycleDelegate {
    /**
     * The remote delegate that receives every forwarded call; it is set once in the constructor
     * and never null.
     */
    private final IStreetViewPanoramaFragmentDelegate fragmentDelegate;
    /**
     * Read only in onCreate, for its arguments Bundle.
     */
    private final Fragment fragment;

    public StreetViewFragmentDelegateWrapper(Fragment fragment, IStreetViewPanoramaFragmentDelegate iStreetViewPanoramaFragmentDelegate) {
        // Preconditions.checkNotNull throws NullPointerException on a null argument, so a wrapper
        // never exists without both references.
        this.fragmentDelegate = Preconditions.checkNotNull(iStreetViewPanoramaFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        try {
            // The caller's callback is not given to the delegate directly; it goes inside a
            // StreetViewFragmentReadyWrapper built with this wrapper.
            this.fragmentDelegate.getStreetViewPanoramaAsync(new StreetViewFragmentReadyWrapper(this, onStreetViewPanoramaReadyCallback));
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
            // getArguments is null when the fragment was created without arguments; the null check
            // skips the options step in that case instead of failing.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                // The options parcelable goes under the same key into the Bundle the delegate
                // gets, so options set as fragment arguments reach the remote onCreate even when
                // the saved state has none.
                zzbz.zzc(bundleCopy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            this.fragmentDelegate.onCreate(bundleCopy);
            // This runs only if the delegate returned; on a RemoteException the caller's bundle is
            // left as it was after the first zzbz.zzb.
            zzbz.zzb(bundleCopy, bundle);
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
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The old policy is kept and a copy with permitAll is set, so no StrictMode check
            // fires during the remote view creation.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            IObjectWrapper iObjectWrapper;
            try {
                iObjectWrapper = this.fragmentDelegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), bundleCopy);
            }
            finally {
                // Restoring in finally puts the caller's thread policy back even when onCreateView
                // throws, so the relaxed policy never outlives this call.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            zzbz.zzb(bundleCopy, bundle);
            // The delegate hands back its view inside an IObjectWrapper; ObjectWrapper.unwrap
            // gives the object, which is cast to View.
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
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.fragmentDelegate.onDestroyView();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Street view has no inflated options, so the delegate gets none.
     */
    @Override
    public final void onInflate(Activity activity, Bundle attributes, Bundle savedInstanceState) {
        try {
            Bundle bundleCopy = new Bundle();
            zzbz.zzb(savedInstanceState, bundleCopy);
            // The activity crosses the remote boundary wrapped by ObjectWrapper.wrap, and the
            // attributes argument is never read.
            this.fragmentDelegate.onInflate(ObjectWrapper.wrap(activity), null, bundleCopy);
            zzbz.zzb(bundleCopy, savedInstanceState);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.fragmentDelegate.onLowMemory();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.fragmentDelegate.onPause();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.fragmentDelegate.onResume();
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
            // The same new-Bundle round trip as in onCreate, so state saved by the delegate only
            // reaches the caller's bundle when the call succeeds.
            this.fragmentDelegate.onSaveInstanceState(bundleCopy);
            zzbz.zzb(bundleCopy, bundle);
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.fragmentDelegate.onStart();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.fragmentDelegate.onStop();
        }
        catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }
}
