/*
 * Checks the launch of MainActivity. The player recorder is registered before setup so that the
 * start sound's player is captured. The test then checks the home layout, its seven visible and
 * clickable buttons, the bleep source and an empty options menu.
 */
package com.dorritra.versi.animali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * The start: MainActivity launched as the launcher does shows the home screen, plays the bleep
 * and has its options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

    @Test
    public void mostraLaHomeConISetteBottoni() throws Exception {
        // Must come before setupActivity, because only players created after this call are
        // recorded.
        List<ShadowMediaPlayer> lettori = Suoni.registra();
        MainActivity ma = Robolectric.setupActivity(MainActivity.class);

        // getContentView is the layout resource id last set on the activity.
        assertEquals(R.layout.home, ma.getContentView());
        int[] bottoni = {R.id.buccelli, R.id.bmammiferi, R.id.bpreistorici, R.id.binvertebrati,
                R.id.brettili, R.id.banfibi, R.id.bquiz};
        for (int id : bottoni) {
            View b = ma.findViewById(id);
            assertTrue(b instanceof ImageButton);
            assertEquals(View.VISIBLE, b.getVisibility());
            assertTrue(b.hasOnClickListeners());
        }
        // Sources compare by the asset's start offset, so a separate open of bleep.mp3 matches the
        // app's player.
        assertEquals(Suoni.sorgente(ma, "bleep.mp3"), Suoni.ultimo(lettori).getDataSource());
        // The options menu inflates, holding no item.
        Menu menu = new PopupMenu(ma, ma.findViewById(R.id.bquiz)).getMenu();
        // A PopupMenu only supplies an empty Menu to inflate into; true means the menu would be
        // shown.
        assertTrue(ma.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
    }
}
