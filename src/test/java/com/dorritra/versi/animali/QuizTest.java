/*
 * Plays the sound quiz from the home screen and checks its score keeping. The helpers find which
 * of the four shown animals matches the sound last played, tap a picture, read the result dialog
 * and close it. The single test checks several things in order: the question plays at once and
 * again on the play button, and it survives a trip home. It then checks that a right answer adds
 * one to the right count and draws a new question, and that wrong answers count up until the fifth
 * ends the game and resets both counters.
 */
package com.dorritra.versi.animali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The sound quiz, played from the home screen's quiz button.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * FOTO[i] is the picture that goes with the name in NOMI[i].
     */
    private static final int[] FOTO = {R.id.bimg1, R.id.bimg2, R.id.bimg3, R.id.bimg4};
    private static final int[] NOMI = {R.id.nome1, R.id.nome2, R.id.nome3, R.id.nome4};

    /**
     * Field initializers run in order, so the activity is set up before registra; the start
     * sound's player is therefore not in lettori.
     */
    private final MainActivity ma = Robolectric.setupActivity(MainActivity.class);
    private final List<ShadowMediaPlayer> lettori = Suoni.registra();

    private String testo(int id) {
        return ((TextView) ma.findViewById(id)).getText().toString();
    }

    private String[] nomi() {
        String[] nomi = new String[4];
        for (int i = 0; i < 4; i++) nomi[i] = testo(NOMI[i]);
        return nomi;
    }

    /**
     * Finds the audio by the shown name in the whole animal list; an unknown name fails the test
     * with that name.
     */
    private String audio(String nome) {
        for (Animale a : Controller.getInstance().getTuttiGliAnimali()) {
            if (a.getNome().equals(nome)) return a.getAudio();
        }
        throw new AssertionError(nome);
    }

    /** The picture (0 to 3) whose animal's sound the quiz plays. */
    private int giusta() throws Exception {
        for (int i = 0; i < 4; i++) {
            if (Suoni.sorgente(ma, audio(testo(NOMI[i]))).equals(Suoni.ultimo(lettori).getDataSource())) return i;
        }
        throw new AssertionError("nessun verso del quiz in riproduzione");
    }

    /** Taps a picture and returns the result dialog, checking its title against the right animal. */
    private AlertDialog rispondi(int foto, String nomeGiusto) {
        // Looks up the latest dialog after the click; the title must name the right animal
        // whatever picture was tapped.
        ma.findViewById(FOTO[foto]).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(nomeGiusto, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void chiudi(AlertDialog dialog) {
        // The positive button closes the dialog; idling then runs the work it posted, such as
        // drawing the next question.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends Back as the system does, a down followed by an up.
     */
    private void indietro() {
        ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ma.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void ilQuizTieneIlPunteggio() throws Exception {
        ma.findViewById(R.id.bquiz).performClick();
        assertEquals(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.gioco), ma.getTitle());
        // The four names shown must be distinct.
        assertEquals(4, new HashSet<>(Arrays.asList(nomi())).size());

        // The right animal's sound plays at once, and again on the play button.
        int giusta = giusta();
        ShadowMediaPlayer primo = Suoni.ultimo(lettori);
        ma.findViewById(R.id.bplay).performClick();
        // The play button makes a new player for the same sound, which must be playing.
        assertEquals(primo.getDataSource(), Suoni.ultimo(lettori).getDataSource());
        assertTrue(Suoni.ultimo(lettori).isReallyPlaying());

        // Leaving the quiz and coming back keeps the question and the score.
        String[] domanda = nomi();
        // The score strings are kept so that later checks can compare with them or add to them.
        String esatte = testo(R.id.esatte);
        String sbagliate = testo(R.id.sbagliate);
        indietro();
        assertEquals(R.layout.home, ma.getContentView());
        ma.findViewById(R.id.bquiz).performClick();
        // The same four names come back in the same order after returning from home.
        assertArrayEquals(domanda, nomi());
        assertEquals(esatte, testo(R.id.esatte));
        assertEquals(sbagliate, testo(R.id.sbagliate));

        // A right answer: wow, one more right, and the dialog names the animal.
        AlertDialog dialog = rispondi(giusta, domanda[giusta]);
        // gioco_rispok is the message of a right answer.
        assertEquals(ma.getString(R.string.gioco_rispok), shadowOf(dialog).getMessage().toString());
        assertEquals(Suoni.sorgente(ma, "wow.mp3"), Suoni.ultimo(lettori).getDataSource());
        // The right count goes up by one, for example from "0" to "1", while the wrong count stays
        // the same.
        assertEquals(String.valueOf(Integer.parseInt(esatte) + 1), testo(R.id.esatte));
        assertEquals(sbagliate, testo(R.id.sbagliate));

        // Dismissing the dialog draws a new question.
        chiudi(dialog);
        // The new question must differ from the answered one in at least one position.
        assertFalse(Arrays.equals(domanda, nomi()));

        // Wrong answers count up; the fifth ends the game and puts both counters back to 0.
        for (int errori = Integer.parseInt(sbagliate) + 1; errori <= 5; errori++) {
            // Each round has a new question, so the right picture is found again.
            giusta = giusta();
            // (giusta + 1) % 4 is always a different picture, for example 3 gives 0; the title
            // still names the right animal.
            dialog = rispondi((giusta + 1) % 4, testo(NOMI[giusta]));
            // The fifth wrong answer's dialog is left open, so its message can be checked after
            // the loop.
            if (errori < 5) {
                assertEquals(ma.getString(R.string.gioco_rispko), shadowOf(dialog).getMessage().toString());
                assertEquals(Suoni.sorgente(ma, "boo.mp3"), Suoni.ultimo(lettori).getDataSource());
                assertEquals(String.valueOf(errori), testo(R.id.sbagliate));
                chiudi(dialog);
            }
        }
        assertEquals(ma.getString(R.string.gioco_fine), shadowOf(dialog).getMessage().toString());
        // The game over puts both counters back to "0".
        assertEquals("0", testo(R.id.esatte));
        assertEquals("0", testo(R.id.sbagliate));
    }
}
