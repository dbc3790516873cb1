/*
 * Launches the launcher activity under Robolectric, checks that it runs inside the app's
 * GlobalApplication and shows the text Zambia on screen. collectTexts walks the view tree depth
 * first and gathers the text of every visible TextView.
 */
package com.seltavik.cg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavik.cg.application.GlobalApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheckSDCardTest {

    @Test
    public void startsTheAppAndShowsTheLauncherScreen() {
        CheckSDCard activity = Robolectric.buildActivity(CheckSDCard.class).setup().get();

        assertTrue(activity.getApplication() instanceof GlobalApplication);
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // Prints the gathered texts so a failing run shows what was actually on screen.
        System.out.println("CheckSDCard shows: " + texts);
        assertTrue(texts.contains("Zambia"));
        assertEquals(GlobalApplication.getInstance(), activity.getApplication());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so returning here also skips its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
