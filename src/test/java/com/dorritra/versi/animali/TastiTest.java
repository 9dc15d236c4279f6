/*
 * Checks keys, pausing and the ad banner on MainActivity. The activity is built through an
 * ActivityController so that a test can pause it. premi sends each key as a down and an up. The
 * tests check where Back leads from a category, the quiz and the home screen, and that other keys
 * or a pause stop the sound playing. They also check that the banner takes its height and becomes
 * visible only once its ad arrives.
 */
package com.dorritra.versi.animali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * The Back key and the other keys, the pause, and the ad banner, on the screens of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class TastiTest {

    /**
     * The controller is kept so that a test can drive lifecycle steps such as pause.
     */
    private final ActivityController<MainActivity> avvio = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity ma = avvio.get();

    /** Sends a key as the system does: down, then up. */
    private void premi(int tasto) {
        ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, tasto));
        ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, tasto));
    }

    @Test
    public void indietroTornaAllaHomeEDallaHomeChiude() {
        // Any category will do; Back from it must lead home.
        ma.findViewById(R.id.brettili).performClick();
        premi(KeyEvent.KEYCODE_BACK);
        assertEquals(R.layout.home, ma.getContentView());
        // At home the title is just the application name, without a category.
        assertEquals(ma.getString(R.string.nome_applicazione), ma.getTitle());
        // The interstitial loaded on the way home is shown.
        assertNull(ShadowDialog.getLatestDialog());
        // The interstitial's load result is posted to the main looper, so it shows only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ma.findViewById(R.id.bquiz).performClick();
        premi(KeyEvent.KEYCODE_BACK);
        assertEquals(R.layout.home, ma.getContentView());
        // Back from the quiz returns home without finishing the activity.
        assertFalse(ma.isFinishing());

        premi(KeyEvent.KEYCODE_BACK);
        // Back from the home screen finishes the activity.
        assertTrue(ma.isFinishing());
    }

    @Test
    public void unTastoOLaPausaFermanoIlVersoEHomeChiude() {
        // Registered after setup, so the first recorded player is the one created by opening the
        // category.
        List<ShadowMediaPlayer> lettori = Suoni.registra();
        ma.findViewById(R.id.banfibi).performClick();
        ShadowMediaPlayer bleep = Suoni.ultimo(lettori);
        assertTrue(bleep.isReallyPlaying());
        // Any key, here volume up, stops the sound that is playing.
        premi(KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(bleep.isReallyPlaying());

        premi(KeyEvent.KEYCODE_BACK);
        // Coming home starts a new player.
        ShadowMediaPlayer home = Suoni.ultimo(lettori);
        assertTrue(home.isReallyPlaying());
        avvio.pause();
        // Pausing the activity stops the home sound.
        assertFalse(home.isReallyPlaying());

        premi(KeyEvent.KEYCODE_HOME);
        // The Home key finishes the activity.
        assertTrue(ma.isFinishing());
    }

    @Test
    public void ilBannerAppareQuandoArrivaLAnnuncio() {
        ma.findViewById(R.id.binvertebrati).performClick();
        View banner = ma.findViewById(R.id.ll_banner);
        // Before the ad arrives the banner takes no space and is hidden.
        assertEquals(0, banner.getLayoutParams().height);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Idling delivers onAdLoaded, which the banner's loadAd posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The height is 100 dp in pixels, rounded to the nearest; at density 1.5, for example,
        // 150.5 becomes 150.
        assertEquals((int) (100 * ma.getResources().getDisplayMetrics().density + 0.5), banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
