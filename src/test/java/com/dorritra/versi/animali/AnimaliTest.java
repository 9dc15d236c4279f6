/*
 * Drives the animal screens of a freshly set-up MainActivity through Robolectric, as a user would.
 * Each test clicks a home button, idles the main looper and reads the listaAnimali list. The tests
 * check that rows hold three animals, that photos load from the assets, and that tapping a photo
 * plays its sound and ends the previous player. They also check that every file named by
 * Controller's animal list opens through getFile.
 */
package com.dorritra.versi.animali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/**
 * Browsing a category, its photos and its sounds, as a user reaches them from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimaliTest {

    /**
     * JUnit makes a new test instance for every test method, so each test starts on its own
     * created and resumed activity showing the home screen.
     */
    private final MainActivity ma = Robolectric.setupActivity(MainActivity.class);

    /**
     * Idling after the click runs any work the click posted to the main looper before the list is
     * looked up.
     */
    private ListView apri(int bottone) {
        ma.findViewById(bottone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ma.findViewById(R.id.listaAnimali);
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView.
     */
    private String testo(View riga, int id) {
        return ((TextView) riga.findViewById(id)).getText().toString();
    }

    @Test
    public void unaCategoriaMostraGliAnimaliATrePerRiga() {
        // 7 prehistoric animals: three rows, the last padded with two empty slots.
        ListView lv = apri(R.id.bpreistorici);
        // The title joins the application title and the category name with " - ".
        assertEquals(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.preistorici), ma.getTitle());
        assertEquals(3, lv.getAdapter().getCount());
        // Row 0 holds the first three animals, so slot 1 shows the allosauro's name and slot 2 the
        // brachiosauro's verso.
        View prima = lv.getChildAt(0);
        assertEquals(ma.getString(R.string.pre_allosauro), testo(prima, R.id.nome1));
        assertEquals(ma.getString(R.string.pre_brachiosauro_v), testo(prima, R.id.verso2));
        // Passing a null convertView makes the adapter build row 2 itself, whether or not that row
        // is laid out on screen.
        View ultima = lv.getAdapter().getView(2, null, lv);
        assertEquals(ma.getString(R.string.pre_velociraptor), testo(ultima, R.id.nome1));
        // Slots 8 and 9 of the 7 animals do not exist, so their name fields show empty text.
        assertEquals("", testo(ultima, R.id.nome2));
        assertEquals("", testo(ultima, R.id.nome3));

        // 39 mammals fill 13 rows exactly: no padded row is added.
        ma.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The Back key sent above brings the home screen back, so the mammals button can be
        // clicked.
        lv = apri(R.id.bmammiferi);
        assertEquals(13, lv.getAdapter().getCount());
        // Animal 39 is the last slot, the third one of row index 12.
        assertEquals(ma.getString(R.string.mam_zebra), testo(lv.getAdapter().getView(12, null, lv), R.id.nome3));
    }

    @Test
    public void laFotoArrivaDagliAsset() throws Exception {
        ListView lv = apri(R.id.buccelli);
        // The second slot of the first bird row is expected to show allodola.
        ImageButton foto = lv.getChildAt(0).findViewById(R.id.foto2);
        // The photo arrives asynchronously, so the loop polls up to 100 times with 50 ms sleeps,
        // about 5 s at most, idling the looper each time.
        for (int i = 0; i < 100 && !(foto.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(foto.getDrawable() instanceof BitmapDrawable);
        // sameAs compares pixels, so the shown bitmap must decode to the same image as the asset.
        assertTrue(((BitmapDrawable) foto.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeStream(ma.getAssets().open("foto/allodola.png"))));
    }

    @Test
    public void unToccoFaSentireIlSuoVersoEFermaIlPrecedente() throws Exception {
        // Only players created after registra are recorded, so it is called before any click.
        List<ShadowMediaPlayer> lettori = Suoni.registra();
        View riga = apri(R.id.buccelli).getChildAt(0);

        riga.findViewById(R.id.foto3).performClick();
        ShadowMediaPlayer anatra = Suoni.ultimo(lettori);
        assertEquals(Suoni.sorgente(ma, "audio/anatra-domestica.mp3"), anatra.getDataSource());
        assertTrue(anatra.isReallyPlaying());

        // Tapping another photo creates a new player, which becomes the last one recorded.
        riga.findViewById(R.id.foto1).performClick();
        ShadowMediaPlayer allocco = Suoni.ultimo(lettori);
        assertEquals(Suoni.sorgente(ma, "audio/allocco.mp3"), allocco.getDataSource());
        assertTrue(allocco.isReallyPlaying());
        assertFalse(anatra.isReallyPlaying());
        // END means the earlier player was released, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, anatra.getState());
    }

    @Test
    public void ogniFileDelDbSiApre() throws Exception {
        Controller c = Controller.getInstance();
        // The whole list has 112 animals, across all categories.
        assertEquals(112, c.getTuttiGliAnimali().size());
        for (Animale a : c.getTuttiGliAnimali()) {
            siApre(c, a.getFoto());
            siApre(c, a.getAudio());
        }
        // These three sounds belong to no animal but must also open; the start screen plays bleep
        // and the quiz plays wow and boo.
        siApre(c, "bleep.mp3");
        siApre(c, "wow.mp3");
        siApre(c, "boo.mp3");
        // An unknown asset yields null rather than an exception.
        assertNull(c.getFile("audio/nessuno.mp3"));
    }

    private void siApre(Controller c, String nome) throws Exception {
        AssetFileDescriptor file = c.getFile(nome);
        // The file name is the failure message, so a broken entry names itself; closing frees each
        // descriptor.
        assertNotNull(nome, file);
        file.close();
    }
}
