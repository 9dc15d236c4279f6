/*
 * Checks the dialog shown by a long press on an animal's photo and its three choices. scegli opens
 * the mammals, long-presses the dog and clicks a list position: 0 shares the verso, 1 shares the
 * image, 2 sets the ringtone. The share tests read the chooser intent the activity started, and
 * check that it wraps an ACTION_SEND with the right type and a copy of the asset in the external
 * cache. The ringtone test checks that the default ringtone URI serves the same bytes as the
 * asset.
 */
package com.dorritra.versi.animali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;

/**
 * The long press on an animal's photo and the three choices of its dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AzioniTest {

    private final MainActivity ma = Robolectric.setupActivity(MainActivity.class);

    /** Opens the mammals, long-presses the dog (second row, third photo) and picks a choice. */
    private void scegli(int scelta) {
        ma.findViewById(R.id.bmammiferi).performClick();
        ListView lv = ma.findViewById(R.id.listaAnimali);
        // Building row 1 with getView avoids depending on which rows are on screen; its third slot
        // is the dog.
        View riga = lv.getAdapter().getView(1, null, lv);
        riga.findViewById(R.id.foto3).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(ma.getString(R.string.dialog_azione), shadowOf(dialog).getTitle().toString());
        // The position picks the choice; idling lets any work posted by the choice finish before
        // the test looks at its result.
        dialog.getListView().performItemClick(null, scelta, scelta);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the stream to the end and always closes it, even when reading fails.
     */
    private byte[] leggi(InputStream in) throws Exception {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    private void condivide(int scelta, int titolo, String tipo, String asset) throws Exception {
        scegli(scelta);
        // getNextStartedActivity returns the intent the activity last tried to start, here the
        // chooser.
        Intent chooser = shadowOf(ma).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(ma.getString(titolo), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent invio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invio.getAction());
        assertEquals(tipo, invio.getType());
        Uri copia = invio.getParcelableExtra(Intent.EXTRA_STREAM);
        // The copy keeps the asset's relative path, so audio/cane.mp3 lands at externalCacheDir
        // plus "/audio/cane.mp3".
        assertEquals(ma.getExternalCacheDir().getAbsolutePath() + "/" + asset, copia.getPath());
        // The copy must match the asset byte for byte.
        assertArrayEquals(leggi(ma.getAssets().open(asset)), leggi(ma.getContentResolver().openInputStream(copia)));
    }

    @Test
    public void condividiIlVerso() throws Exception {
        condivide(0, R.string.dialog_condividiversocon, "audio/mp3", "audio/cane.mp3");
    }

    @Test
    public void condividiLImmagine() throws Exception {
        condivide(1, R.string.dialog_condividiimmaginecon, "image/png", "foto/cane.png");
    }

    @Test
    public void impostaComeSuoneria() throws Exception {
        scegli(2);
        Uri suoneria = RingtoneManager.getActualDefaultRingtoneUri(ma, RingtoneManager.TYPE_RINGTONE);
        // The "media" authority shows the ringtone was written through the media store.
        assertEquals("media", suoneria.getAuthority());
        assertArrayEquals(leggi(ma.getAssets().open("audio/cane.mp3")), leggi(ma.getContentResolver().openInputStream(suoneria)));
    }
}
