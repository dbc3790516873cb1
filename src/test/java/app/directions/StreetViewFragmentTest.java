/*
 * Shows StreetViewFragment as a dialog inside a Robolectric activity and records what it passes to
 * its listener. It feeds the fragment positions before and after the panorama is ready, then reads
 * the calls made on the panorama's delegate through Recording to see which moves reach the
 * panorama.
 */
package app.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Recording;

@RunWith(RobolectricTestRunner.class)
public class StreetViewFragmentTest {

    @Test
    public void opensAsADialogAndMovesThePanoramaOnlyForMovesOverFifteenMetres() {
        // setup() takes the activity through its start-up states, so the fragment manager can show
        // a dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> told = new ArrayList<>();
        StreetViewFragment fragment = new StreetViewFragment();
        // The listener puts each panorama it receives and the word "dismissed" into told, in call
        // order.
        fragment.setListener(new StreetViewListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                told.add("dismissed");
            }

            @Override
            public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
                told.add(streetViewPanorama);
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "streetview");
        // Showing a dialog is posted to the main looper, so it is run before the dialog and child
        // fragment are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getDialog().isShowing());
        assertNotNull(fragment.getChildFragmentManager().findFragmentById(com.seltavik.cg.zambia.R.id.streetview_container));
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0) instanceof SupportStreetViewPanoramaFragment);

        LatLng falls = new LatLng(-17.9243, 25.8572);
        fragment.updateUI(falls, 90, 0, true);
        // The second point is 0.00005° of latitude from the first, about 5.6 m. It is given before
        // any panorama exists.
        fragment.updateUI(new LatLng(-17.92435, 25.8572), 90, 0, true);
        Recording renderer = new Recording();
        // The panorama is built on a recording delegate, so each call the fragment makes on it can
        // be checked.
        StreetViewPanorama panorama = new StreetViewPanorama(renderer.of(IStreetViewPanoramaDelegate.class));
        fragment.onStreetViewPanoramaReady(panorama);
        assertSame(panorama, told.get(0));
        // Only the first position reaches the panorama once it is ready; the 5.6 m move is not
        // applied.
        assertEquals(List.of("setPosition:[" + falls + "]"), renderer.calls);

        LatLng bridge = new LatLng(-17.9281, 25.8586);
        // The bridge is about 0.0038° of latitude and 0.0014° of longitude away, roughly 450 m,
        // well over fifteen metres.
        fragment.updateUI(bridge, 45, 0, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(renderer.calls.contains("setPosition:[" + bridge + "]"));
        assertTrue(renderer.called("animateTo"));
        assertTrue(renderer.calls.contains("enableUserNavigation:[false]"));

        // Dismissal also goes through the looper, after which the listener's second entry must be
        // "dismissed".
        fragment.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dismissed", told.get(1));
    }
}
