/*
 * Shows a Street View panorama in a dialog that follows positions pushed in from outside.
 * onViewCreated embeds a SupportStreetViewPanoramaFragment and requests its panorama
 * asynchronously; onStreetViewPanoramaReady stores it, tells the listener, and applies any
 * position updateUI already saved. updateUI drops moves of 15 metres or less from the last
 * accepted position; otherwise it stores the new one and, once the panorama exists, moves it there
 * and turns the camera to the given bearing. The listener also hears of dismissal and is cleared
 * when the view or the fragment is destroyed.
 */
package app.directions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltavik.cg.zambia.R;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import java.util.Objects;

public class StreetViewFragment extends DialogFragment implements OnStreetViewPanoramaReadyCallback {
    private float lastDistance;
    private StreetViewListener listener;

    private Dialog dialog;
    private SupportStreetViewPanoramaFragment panoramaFragment;
    private StreetViewPanorama panorama;
    /**
     * Last accepted position; it stays null until the first updateUI, which is therefore always
     * accepted.
     */
    private LatLng position;
    private Boolean selected = false;

    private SharedPreferences prefs;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window feature is requested here, before the dialog has content, since Android
        // rejects requestFeature once content is set; a brightness of 1.0 sets full screen
        // brightness while the dialog is shown.
        this.dialog = super.onCreateDialog(savedInstanceState);
        Window window = this.dialog.getWindow();
        Objects.requireNonNull(window);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        attributes.screenBrightness = 1.0f;
        this.dialog.getWindow().setAttributes(attributes);
        this.dialog.getWindow().setBackgroundDrawableResource(R.drawable.street_view_fragment_background);
        return this.dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.streetview_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("Street View Check " + ": StreetViewFragment : ondestroy()");
        this.listener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("Street View Check " + ": StreetViewFragment : " + "onDestroyView()");
        this.listener = null;
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        System.out.println("Street View Check " + ": StreetViewFragment : ondismiss");
        // The host hears of the dismissal before the base DialogFragment handles it.
        StreetViewListener streetViewListener = this.listener;
        if (streetViewListener != null) {
            streetViewListener.onDismiss(dialogInterface);
        }
        dialogInterface.dismiss();
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("Street View Check " + ": StreetViewFragment : onresume");
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("Street View Check " + ": StreetViewFragment : onstart");
        // A stored screenWidth below 600, or none at all (default 0), sizes the window to 95% of
        // the display width, e.g. 1080 pixels gives 1026; otherwise it fills the parent's width.
        // Height always wraps the content.
        this.prefs = getActivity().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        if (this.prefs.getInt("screenWidth", 0) < 600) {
            Objects.requireNonNull(this.dialog);
            Window window = this.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setLayout((int) (width * 0.95d), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            Objects.requireNonNull(this.dialog);
            Window window = this.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.dialog.getWindow().setGravity(Gravity.CENTER);
    }

    public void updateUI(LatLng pos, float bearing, float tilt, Boolean status) {
        System.out.println("Street View Check " + ": StreetViewFragment : " + "updateUI");
        this.selected = status;
        // distanceBetween writes metres into results[0]. The check is against the last accepted
        // position, not the last request: with A accepted, a point 10 m away is skipped, and a
        // later one 20 m from A is accepted even if it is only 10 m from the skipped one.
        if (this.position != null) {
            float[] results = new float[1];
            Location.distanceBetween(pos.latitude, pos.longitude, this.position.latitude, this.position.longitude, results);
            this.lastDistance = results[0];
            // Skip updates closer than 15 metres to the current position
            if (this.lastDistance <= 15.0d) {
                return;
            }
        }
        // Saved even when the panorama is not ready, so onStreetViewPanoramaReady can apply it
        // later; the bearing is not saved in that case.
        this.position = pos;
        System.out.println("Street View Check " + ": StreetViewFragment : panorma check null or not : " + this.panorama);
        if (this.panorama != null) {
            if (getActivity() != null) {
                // setPosition is posted to the UI thread and is skipped when the fragment has no
                // activity.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("Street View Check " + ": StreetViewFragment : " + "run()");
                        StreetViewFragment.this.panorama.setPosition(StreetViewFragment.this.position);
                        System.out.println("st view paramStreetViewPanorama.setPosition" + StreetViewFragment.this.position);
                    }
                });
            }
            StreetViewPanoramaCamera streetViewPanoramaCamera = null;
            try {
                System.out.println("Street View Check " + ": StreetViewFragment : camera builder");
                streetViewPanoramaCamera = new StreetViewPanoramaCamera.Builder()
                        .bearing(bearing)
                        .build();
            } catch (Exception e) {
                System.out.println("Street View Check " + ": StreetViewFragment : camera builder" + " : catch");
                e.printStackTrace();
            }
            // If building the camera failed, this throws NullPointerException and nothing below
            // runs.
            Objects.requireNonNull(streetViewPanoramaCamera);
            // The camera turns over 1000 ms; street names and user navigation are switched off on
            // every accepted update.
            this.panorama.animateTo(streetViewPanoramaCamera, 1000L);
            this.panorama.setStreetNamesEnabled(false);
            this.panorama.setUserNavigationEnabled(false);
        }
    }

    public void setListener(StreetViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment goes into the streetview_container view of the inflated layout, and
        // the panorama arrives later through onStreetViewPanoramaReady on this fragment.
        this.panoramaFragment = SupportStreetViewPanoramaFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.streetview_container, this.panoramaFragment);
        transaction.commit();
        this.panoramaFragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama streetViewPanorama) {
        System.out.println("Street View Check " + ": StreetViewFragment : ready");
        // The listener is called without a null check, so setListener must have run before the
        // panorama becomes ready, and the view must not have been destroyed yet.
        this.listener.onStreetViewPanoramaReady(streetViewPanorama);
        this.panorama = streetViewPanorama;
        if (this.position != null) {
            streetViewPanorama.setPosition(this.position);
        }
    }
}
