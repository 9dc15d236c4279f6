package com.dorritra.versi.animali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity launched as the launcher does shows the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

    @Test
    public void mostraLaHomeConISetteBottoni() {
        MainActivity ma = Robolectric.setupActivity(MainActivity.class);

        assertEquals(R.layout.home, ma.getContentView());
        int[] bottoni = {R.id.buccelli, R.id.bmammiferi, R.id.bpreistorici, R.id.binvertebrati,
                R.id.brettili, R.id.banfibi, R.id.bquiz};
        for (int id : bottoni) {
            View b = ma.findViewById(id);
            assertTrue(b instanceof ImageButton);
            assertEquals(View.VISIBLE, b.getVisibility());
            assertTrue(b.hasOnClickListeners());
        }
    }
}
