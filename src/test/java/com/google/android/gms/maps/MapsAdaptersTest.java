/*
 * Tests the adapters between app-facing map listeners and fragments and the map's internal
 * delegate interfaces, using Recording to build proxy delegates. A Recording logs each method name
 * in calls, keeps its arguments by method name in arguments, and returns any value set with
 * answer. Event wrappers are driven by calling their internal methods directly, and each event
 * must reach the app listener, which adds it to received. Two tests set private static fields by
 * reflection, and tearDown resets them.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.zzaj;
import com.google.android.gms.maps.internal.zzaq;
import com.google.android.gms.maps.internal.zzbq;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zzca;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testsupport.Recording;

@RunWith(RobolectricTestRunner.class)
public class MapsAdaptersTest {

    private final List<Object> received = new ArrayList<>();

    @After
    public void tearDown() throws Exception {
        setStatic(zzca.class, "zzc", null);
        setStatic(MapsInitializer.class, "zzb", false);
    }

    @Test
    public void eventWrappersHandEachEventToTheAppListener() {
        LatLng lusaka = new LatLng(-15.4, 28.3);
        new MapClickWrapper(null, received::add).zzb(lusaka);
        // REASON_GESTURE has the value 1, which is why the expected list holds 1.
        new CameraMoveStartedWrapper(null, received::add).zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        Bitmap snapshot = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        SnapshotReadyWrapper snapshots = new SnapshotReadyWrapper(null, received::add);
        // The snapshot wrapper takes the bitmap both directly and wrapped in ObjectWrapper, and
        // both calls must hand the same bitmap to the listener.
        snapshots.zzb(snapshot);
        snapshots.zzc(ObjectWrapper.wrap(snapshot));

        assertEquals(List.of(lusaka, 1, snapshot, snapshot), received);
    }

    @Test
    public void locationSourceHandsUpdatesToTheMapAndRethrowsRemoteFailures() {
        List<LocationSource.OnLocationChangedListener> activated = new ArrayList<>();
        LocationSourceWrapper wrapper = new LocationSourceWrapper(null, new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener listener) {
                activated.add(listener);
            }

            @Override
            public void deactivate() {
                received.add("deactivated");
            }
        });
        Recording mapListener = new Recording();
        Location here = new Location("gps");

        // Activating gives the app's LocationSource a listener that forwards to the map-side zzaj;
        // one update is expected to arrive as a single zzd call carrying the location.
        wrapper.activate(mapListener.of(zzaj.class));
        activated.get(0).onLocationChanged(here);
        wrapper.deactivate();
        assertEquals(List.of("zzd:[" + here + "]"), mapListener.calls);
        assertEquals(List.of("deactivated"), received);

        // Every call on this proxy throws RemoteException, which the forwarding listener must
        // rethrow as the unchecked RuntimeRemoteException.
        wrapper.activate((zzaj) Proxy.newProxyInstance(zzaj.class.getClassLoader(), new Class<?>[]{zzaj.class}, (proxy, method, args) -> {
            throw new RemoteException("map gone");
        }));
        assertThrows(RuntimeRemoteException.class, () -> activated.get(1).onLocationChanged(here));
    }

    @Test
    public void mapFragmentDelegateWrapperForwardsTheLifecycleWithTheMapOptions() {
        Fragment fragment = new Fragment();
        Bundle arguments = new Bundle();
        // The options sit under the MapOptions key in the fragment arguments; onCreate is expected
        // to copy them into the bundle it passes to the delegate.
        arguments.putParcelable("MapOptions", new GoogleMapOptions().zoomControlsEnabled(true));
        fragment.setArguments(arguments);
        Recording delegate = new Recording();
        MapFragmentDelegateWrapper wrapper = new MapFragmentDelegateWrapper(fragment, delegate.of(IMapFragmentDelegate.class));

        wrapper.onCreate(new Bundle());
        wrapper.onResume();
        wrapper.onPause();
        wrapper.onDestroy();

        // Reads the options back from that bundle; calls entry 0 is onCreate, so entries 1 to 3
        // must be the other lifecycle calls in order.
        GoogleMapOptions options = zzbz.zza((Bundle) delegate.arguments.get("onCreate")[0], "MapOptions");
        assertTrue(options.getZoomControlsEnabled());
        assertEquals(List.of("onResume", "onPause", "onDestroy"), delegate.calls.subList(1, 4));
    }

    @Test
    public void helperQueuesMapRequestsUntilTheDelegateExists() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MapFragmentHelper helper = new MapFragmentHelper(new Fragment());
        helper.getMapAsync(map -> received.add(map));
        helper.onCreate(null);
        // Without a delegate the map request is held, so nothing has been delivered yet.
        assertTrue(received.isEmpty());

        Recording delegate = new Recording();
        // Marks the initializer as done and makes zzca.zzc answer zzf with the recorded fragment
        // delegate, so attaching the activity hands the held request to that delegate.
        setStatic(MapsInitializer.class, "zzb", true);
        setStatic(zzca.class, "zzc", new Recording().answer("zzf", delegate.of(IMapFragmentDelegate.class)).of(zzf.class));
        MapFragmentHelper.setActivity(helper, activity);

        ((zzaq) delegate.arguments.get("getMapAsync")[0]).zzb(new Recording().of(IGoogleMapDelegate.class));
        // Completing the held callback with a recorded map delegate gives the app listener exactly
        // one GoogleMap.
        assertEquals(1, received.size());
        assertTrue(received.get(0) instanceof GoogleMap);
    }

    @Test
    public void streetViewDelegatesHandTheReadyPanoramaToTheApp() throws Exception {
        Recording fragmentDelegate = new Recording();
        // The fragment wrapper is expected to pass its own callback to the delegate, which the
        // test then completes with a recorded panorama delegate.
        new StreetViewFragmentDelegateWrapper(new android.app.Fragment(), fragmentDelegate.of(IStreetViewPanoramaFragmentDelegate.class))
                .getStreetViewPanoramaAsync(received::add);
        ((zzbq) fragmentDelegate.arguments.get("getStreetViewPanoramaAsync")[0]).zzb(new Recording().of(IStreetViewPanoramaDelegate.class));

        FrameLayout container = new FrameLayout(Robolectric.setupActivity(Activity.class));
        View panoramaView = new View(container.getContext());
        // The view delegate answers getView with panoramaView wrapped in ObjectWrapper, and the
        // wrapper is expected to put that view into the container.
        Recording viewDelegate = new Recording().answer("getView", ObjectWrapper.wrap(panoramaView));
        StreetViewViewDelegateWrapper viewWrapper = new StreetViewViewDelegateWrapper(container, viewDelegate.of(IStreetViewPanoramaViewDelegate.class));
        viewWrapper.onCreate(new Bundle());
        viewWrapper.getStreetViewPanoramaAsync(received::add);
        ((zzbq) viewDelegate.arguments.get("getStreetViewPanoramaAsync")[0]).zzb(new Recording().of(IStreetViewPanoramaDelegate.class));

        // Each wrapper delivers one panorama, so two arrive in total.
        assertEquals(2, received.size());
        assertTrue(received.get(0) instanceof StreetViewPanorama && received.get(1) instanceof StreetViewPanorama);
        assertSame(panoramaView, container.getChildAt(0));
    }

    /**
     * Sets a private static field by reflection; the target object is null because the field is
     * static.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
