/*
 * Controller is the single object behind the app's screens. It swaps the current activity's layout
 * between a home menu, a list of animals by category and a quiz, and wires each button to the next
 * screen or to a quiz answer. It also plays short sounds from the assets through one shared
 * MediaPlayer and loads banner and interstitial ads. From a per-animal dialog it shares a sound or
 * picture, or sets a sound as the ringtone, by first copying the asset into the external cache.
 * setInstance must run before anything else, because it sets the activity reference and the DB
 * used by every screen.
 */
package com.dorritra.versi.animali;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Singleton: the constructor is private and setInstance creates the one instance. The static
 * fields mp and db live with the class, while ma is replaced on every setInstance call so the
 * screens always draw into the latest activity.
 */
public class Controller {
    /**
     * Stays null until the quiz screen is first opened, then is kept, so leaving and reopening the
     * quiz keeps the same question and the same score counters.
     */
    private Gioco gioco = null;
    private MainActivity ma;
    private static Controller instance = null;
    /**
     * Holds at most one player; eseguiVerso stops and releases the previous player before creating
     * the next, so sounds never overlap.
     */
    private static MediaPlayer mp = null;
    private InterstitialAd mInterstitialAd;
    /**
     * Created once, together with the instance, inside setInstance.
     */
    private static DB db;
    private boolean isMute;

    private Controller() {
        super();
    }

    /**
     * Each category button passes a fixed key string that faiGraficaAnimali matches against its
     * six branches, so a key changed here must be changed there too. The quiz button opens
     * faiGraficaGioco.
     */
    public void faiGraficaHome() {
        Log.d("Luca", "start: faiGraficaHome()");
        //Scrivo sul contenitore principale i pulsanti presenti nella schermata home
        ma.setContentView(R.layout.home);
        //Associo gli action dei click a ciascun bottone
        ma.findViewById(R.id.buccelli).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("uccelli");
            }
        });
        ma.findViewById(R.id.bmammiferi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("mammiferi");
            }
        });
        ma.findViewById(R.id.bpreistorici).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("preistorici");
            }
        });
        ma.findViewById(R.id.binvertebrati).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("invertebrati");
            }
        });
        ma.findViewById(R.id.brettili).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("rettili");
            }
        });
        ma.findViewById(R.id.banfibi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                faiGraficaAnimali("anfibi");
            }
        });
        ma.findViewById(R.id.bquiz).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
              faiGraficaGioco();
            }
        });
        // Both calls come after setContentView because riempiBanner looks up the banner view in
        // the layout just set.
        eseguiBleep();
        riempiBanner();
        Log.d("Luca", "stop: faiGraficaHome()");
    }

    /**
     * tipo picks both the DB query and the window title; any string other than the six handled
     * keys leaves animali null and the title unchanged, and the adapter is still built with that
     * null list.
     */
    public void faiGraficaAnimali(String tipo) {
        Log.d("Luca", "start: faiGraficaAnimali()");
        //Scrivo sul contenitore principale la schermata con la lista degli animali
        ma.setContentView(R.layout.animali);

        ListView lv = ma.findViewById(R.id.listaAnimali);

        ArrayList<Animale[]> animali = null;
        if (tipo.equals("mammiferi")) {
            animali = db.getMammiferi3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.mammiferi));
        } else if (tipo.equals("uccelli")) {
            animali = db.getUccelli3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.uccelli));
        } else if (tipo.equals("preistorici")) {
            animali = db.getPreistorici3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.preistorici));
        } else if (tipo.equals("invertebrati")) {
            animali = db.getInvertebrati3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.invertebrati));
        } else if (tipo.equals("rettili")) {
            animali = db.getRettili3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.rettili));
        } else if (tipo.equals("anfibi")) {
            animali = db.getAnfibi3();
            ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.anfibi));
        }
        //creo l'adapter e ci scrivo sopra il layout che contiene la singola voce
        AnimaliAdapter aa = new AnimaliAdapter(ma,
                R.layout.animali_inlist,
                animali);

        lv.setAdapter(aa);
        riempiBanner();
        eseguiBleep();

        Log.d("Luca", "stop: faiGraficaAnimali()");
    }

    /**
     * On the first call gioco is created and asked for a new quiz; on later calls the current quiz
     * is read back through getQuiz. After an answer, the dialog's dismiss handler calls
     * getNuovoQuiz first and then this method, so the redraw reads the quiz through getQuiz.
     */
    public void faiGraficaGioco() {
        Log.d("Luca", "start: faiGraficaGioco()");
        ma.setContentView(R.layout.quiz);
        // q is captured by the play button's listener, so that button always replays the
        // correct-answer sound of the quiz drawn here.
        Quiz q;
        if (gioco == null) {
            gioco = new Gioco();
            q = gioco.getNuovoQuiz();
        } else {
            q = gioco.getQuiz();
        }
        //Scrivo sul contenitore principale i pulsanti presenti nella schermata quiz
        ImageButton bimg1 = ma.findViewById(R.id.bimg1);
        ImageButton bimg2 = ma.findViewById(R.id.bimg2);
        ImageButton bimg3 = ma.findViewById(R.id.bimg3);
        ImageButton bimg4 = ma.findViewById(R.id.bimg4);
        ImageButton bplay = ma.findViewById(R.id.bplay);
        // Images are loaded by separate CaricaImmagine tasks, so names and sounds can show before
        // the pictures do.
        caricaImmagine(bimg1, q.getAnimale_1().getFoto());
        caricaImmagine(bimg2, q.getAnimale_2().getFoto());
        caricaImmagine(bimg3, q.getAnimale_3().getFoto());
        caricaImmagine(bimg4, q.getAnimale_4().getFoto());
        ((TextView) ma.findViewById(R.id.nome1)).setText(q.getAnimale_1().getNome());
        ((TextView) ma.findViewById(R.id.verso1)).setText(q.getAnimale_1().getVerso());
        ((TextView) ma.findViewById(R.id.nome2)).setText(q.getAnimale_2().getNome());
        ((TextView) ma.findViewById(R.id.verso2)).setText(q.getAnimale_2().getVerso());
        ((TextView) ma.findViewById(R.id.nome3)).setText(q.getAnimale_3().getNome());
        ((TextView) ma.findViewById(R.id.verso3)).setText(q.getAnimale_3().getVerso());
        ((TextView) ma.findViewById(R.id.nome4)).setText(q.getAnimale_4().getNome());
        ((TextView) ma.findViewById(R.id.verso4)).setText(q.getAnimale_4().getVerso());
        ((TextView) ma.findViewById(R.id.esatte)).setText(String.valueOf(gioco.getEsatte()));
        ((TextView) ma.findViewById(R.id.sbagliate)).setText(String.valueOf(gioco.getSbagliate()));
        //Associo gli action dei click a ciascun bottone
        bplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eseguiVerso(q.getEsattaAudio());
            }
        });
        // Buttons 1 to 4 pass their position, which verificaRispostaQuiz compares with the quiz's
        // getRisposta value.
        bimg1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                verificaRispostaQuiz(1);
            }
        });
        bimg2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                verificaRispostaQuiz(2);
            }
        });
        bimg3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                verificaRispostaQuiz(3);
            }
        });
        bimg4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                verificaRispostaQuiz(4);
            }
        });
        ma.setTitle(ma.getString(R.string.titolo_applicazione) + " - " + ma.getString(R.string.gioco));
        riempiBanner();
        // The correct animal's sound plays as soon as the screen is built; the player can repeat
        // it with bplay.
        eseguiVerso(q.getEsattaAudio());
        Log.d("Luca", "stop: faiGraficaGioco()");
    }

    /**
     * Redraws the home screen, then starts loading an interstitial and shows it once loaded;
     * mInterstitialAd stays null until a load succeeds and is set back to null when a load fails.
     */
    public void faiGraficaBanner() {
        Log.d("Luca", "start: faiGraficaBanner()");
        faiGraficaHome();
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the ad is shown from the load callback
        // over the home screen already drawn above.
        InterstitialAd.load(ma,ma.getString(R.string.banner_Intestitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.show(ma);
                        Log.i("Luca", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("Luca", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });
        Log.d("Luca", "stop: faiGraficaBanner()");
    }

    /**
     * Only the home layout finishes the activity and returns true. From the list or the quiz it
     * goes back to home, with an interstitial when a connection is found, and returns false. Any
     * other layout does nothing and returns false.
     */
    public boolean gestisciTastoBack() {
        // Relies on the activity's getContentView reporting the layout id most recently set.
        if (ma.getContentView() == R.layout.home) {
            ma.finish();
            return true;
        } else if (ma.getContentView() == R.layout.animali || ma.getContentView() == R.layout.quiz) {
            if (isConnessioneInternet()) faiGraficaBanner();
            else faiGraficaHome();
            return false;
        }
        return false;
    }

    /**
     * risposta is the tapped button's position, 1 to 4. The dialog title is always the correct
     * animal's name. A wrong answer that brings getSbagliate to 5 or more replaces the message
     * with gioco_fine and zeroes both counters. For example, with 3 right and 4 wrong, a fifth
     * wrong answer shows the end message and the labels read 0 and 0.
     */
    public void verificaRispostaQuiz(int risposta) {
        Log.d("Luca", "start: verificaRispostaQuiz()");
        // fermo l'eventuale audio che ripeteva il verso
        fermaVerso();
        String titolo;
        String messaggio;
        titolo = gioco.getQuiz().getEsattaNome();
        if (gioco.getQuiz().getRisposta() == risposta) {
            //Risposta corretta
            eseguiWow();
            messaggio = ma.getString(R.string.gioco_rispok);
            gioco.rispEsatta();
        } else {
            //Risposta sbagliata
            eseguiBoo();
            gioco.rispSbagliata();
            messaggio = ma.getString(R.string.gioco_rispko);
            // Checked after rispSbagliata, so the count includes the answer just given.
            if (gioco.getSbagliate() >= 5) {
                messaggio = ma.getString(R.string.gioco_fine);
                gioco.setSbagliate(0);
                gioco.setEsatte(0);
            }

        }
        ((TextView) ma.findViewById(R.id.esatte)).setText(String.valueOf(gioco.getEsatte()));
        ((TextView) ma.findViewById(R.id.sbagliate)).setText(String.valueOf(gioco.getSbagliate()));
        AlertDialog alertDialog = new AlertDialog.Builder(ma).create();
        alertDialog.setTitle(titolo);
        // The OK handler is empty: pressing the button only dismisses the dialog, and the dismiss
        // listener below does the work.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        alertDialog.setMessage(messaggio);
        // Runs on any dismissal, including OK, the back key or a touch outside the dialog, so
        // every way of closing the dialog moves on to a new quiz.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                gioco.getNuovoQuiz();
                faiGraficaGioco();
            }
        });
        alertDialog.show();
        Log.d("Luca", "stop: verificaRispostaQuiz()");
    }

    /**
     * The instance and DB are created only on the first call; later calls only replace the
     * activity reference. Quiz state, the player and the database therefore survive a new
     * activity.
     */
    public static Controller setInstance(MainActivity activity) {
        Log.d("Luca", "start: setInstance(MainActivity activity)");
        if (instance == null) {
            instance = new Controller();
            instance.ma = activity;
            db = new DB();
        }
        instance.ma = activity;
        Log.d("Luca", "stop: setInstance(MainActivity activity)");
        return instance;
    }

    /**
     * Returns null until setInstance has been called once.
     */
    public static Controller getInstance() {
        return instance;
    }

    /**
     * Metodo che esegue il suono bleep all'apertura delle schermate
     */
    public void eseguiBleep() {
        Log.d("Luca", "start: eseguiBleep()");
        eseguiVerso("bleep.mp3");
        Log.d("Luca", "stop: eseguiBleep()");
    }

    /**
     * Metodo che esegue il suono dell'entusiasmo che si esegue quando si da una risposta esatta
     */
    public void eseguiWow() {
        Log.d("Luca", "start: eseguiBleep()");
        eseguiVerso("wow.mp3");
        Log.d("Luca", "stop: eseguiBleep()");
    }

    /**
     * Metodo che esegue il suono del "bu" deluso quando si da una riposta errata
     */
    public void eseguiBoo() {
        Log.d("Luca", "start: eseguiBleep()");
        eseguiVerso("boo.mp3");
        Log.d("Luca", "stop: eseguiBleep()");
    }

    /**
     * Metodo che esegue la voce dell'animale richiesto
     *
     * @param nomeFile (String) Nome del file da caricare per la riproduzione
     */
    public void eseguiVerso(String nomeFile) {
        Log.d("Luca", "start: eseguiVerso()");
        // Only one MediaPlayer is kept in the static field; stopping the previous one first
        // prevents two sounds playing at once, and it is released before a new one replaces it.
        fermaVerso();
        // carico dalla cartella assets il verso in formato MP3
        try {
            // If the asset can't be opened, getFile returns null and the call on afd below throws.
            // The catch logs it and no sound plays.
            AssetFileDescriptor afd = getFile(nomeFile);
            if (mp != null) mp.release();
            mp = new MediaPlayer();
            mp.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            // MediaPlayer allows the caller to close the descriptor as soon as setDataSource
            // returns, because the player has already taken the offset and length it needs.
            afd.close();

            // prepare blocks until the player is ready, which is why start can follow immediately.
            mp.prepare();
            mp.start();
        } catch (Exception err) {
            Log.e("Luca", err.getMessage());
        }
        Log.d("Luca", "stop: eseguiVerso()");
    }

    /**
     * Metodo che esegue lo stop forzato se è in esecuzione l'audio
     */
    public void fermaVerso() {
        // A player that has finished or never started is left as it is; eseguiVerso releases it
        // before replacing it.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            // reset returns the stopped player to the idle state it had before a data source was
            // set.
            mp.reset();
        }
        Log.d("Luca", "start: eseguiVerso()");
    }

    /**
     * Metodo che carica in modo asincrono l'immagine impostandola nel pulsante passato come riferimento
     * @param img (ImageButton) Pulsante al quale impostare l'immagine
     * @param nomeFoto (String) Nome del file dell'immagine da caricare
     */
    public void caricaImmagine(ImageButton img, String nomeFoto) {
        Log.d("Luca", "start: caricaImmagine(ImageButton img, String nomeFoto)");
        // chiamo un nuovo thread che si occoperà del caricamento dell'immagine per non
        // rallentare l'applicazione
        new CaricaImmagine(img, nomeFoto).execute("");
        Log.d("Luca", "stop: caricaImmagine(ImageButton img, String nomeFoto)");
    }

    /**
     * Opens an asset by name through the activity's AssetManager. openFd only works for assets
     * stored uncompressed in the package. Any IOException is logged and null is returned, so
     * callers receive null instead of an exception.
     */
    protected  AssetFileDescriptor getFile(String nomeFile) {
        Log.d("Luca", "start: getFile(" + nomeFile + ")");
        AssetFileDescriptor file = null;
        try {
           file = ma.getAssets().openFd(nomeFile);
        } catch(IOException e) {
            Log.e("Luca", "Errore: " + e.getMessage());
        }
        Log.d("Luca", "start: getFile(String nomeFile)");
        return(file);
    }

    /**
     * Metodo che carica il banner pubblicitario in modo asincrono nella schermata
     */
    public void riempiBanner() {
        Log.d("Luca", "start: riempiBanner()");
        final AdView mAdView = ma.findViewById(R.id.ll_banner);
        mAdView.setFocusableInTouchMode(true);
        mAdView.requestFocus();
        // The banner is hidden and collapsed to zero height until an ad arrives, so no empty gap
        // is reserved in the layout.
        mAdView.setVisibility(View.INVISIBLE);
        mAdView.getLayoutParams().height = 0;
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                float scale = ma.getResources().getDisplayMetrics().density;
                // Converts 100 dp to pixels, rounding to nearest. At density 2.0 this gives
                // 100*2+0.5 = 200.5, cast to 200 px; at 1.5 it gives 150.5, cast to 150 px.
                mAdView.getLayoutParams().height = (int) (100 * scale + 0.5);
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        Log.d("Luca", "stop: riempiBanner()");
    }

    /**
     * Returns true if either the mobile or the Wi-Fi network is connected; a device without a mobile
     * network goes on to the Wi-Fi check, and any other exception is logged and counts as no connection.
     */
    public boolean isConnessioneInternet() {
        Log.d("Luca", "start: isConnessioneInternet()");
        try {
            ConnectivityManager cm = (ConnectivityManager) ma.getSystemService(Context.CONNECTIVITY_SERVICE);
            //connessione con rete 3G
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) {
                Log.d("Luca", "isConnessioneInternet - connesso con 3G");
                return true;
            }
            //connessione con rete wifi
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
                Log.d("Luca", "stop: isConnessioneInternet - connesso con WIFI");
                return true;
            }
            Log.d("Luca", "stop: isConnessioneInternet - Nessuna connessione ad Internet");
        } catch (Exception err) {
            Log.e("Luca", err.getMessage());
        }
        return false;
    }

    /**
     * Metodo che crea e imposta un messaggio di allerta e lo mostra all'utente
     *
     * @param titolo   (String)Titolo del dialog
     * @param messaggio (String)Messaggio da visualizzare
     */
    public void inviaMessaggio(String titolo, String messaggio) {
        // A plain notice: the OK button has an empty handler and only closes the dialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(ma).create();
        alertDialog.setTitle(titolo);
        alertDialog.setMessage(messaggio);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }


    /**
     * Metodo che apre un Dialog dove si può scegliere di salvare il verso, l'immagine o impostarlo come suoneria
     * @param animale (Animale) riferimento all'Animale selezionato nella lista del tasto impostazioni
     */
    public void apriDialogAzione(final Animale animale) {
        Log.d("Luca", "start: apriDialogTelefoni()");
        // The item order here must match the switch below: index 0 shares the sound, 1 shares the
        // picture and 2 sets the ringtone.
        final String[] elementi = {ma.getText(R.string.dialog_verso).toString(), ma.getText(R.string.dialog_immagine).toString(), ma.getText(R.string.dialog_suoneria).toString()};
        AlertDialog.Builder builder = new AlertDialog.Builder(ma);
        builder.setTitle(ma.getText(R.string.dialog_azione));
        builder.setItems(elementi, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int elemento) {
                switch (elemento) {
                    case 0:
                        inviaAudio(animale.getAudio());
                        break;
                    case 1:
                        inviaFoto(animale.getFoto());
                        break;
                    case 2:
                        impostaSuoneria(animale.getAudio());
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        Log.d("Luca", "stop: apriDialogTelefoni()");
    }

    /**
     * Shares the cached copy of the asset as a file Uri, with an audio/mp3 type, through the
     * system chooser.
     */
    public void inviaAudio(String nomeFile) {
        Log.d("Luca", "start: inviaAudio(" + nomeFile + ")");
        File f = copyAssetsToCache(nomeFile);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/mp3");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        ma.startActivity(Intent.createChooser(share, ma.getString(R.string.dialog_condividiversocon)));
        Log.d("Luca", "stop: inviaAudio(" + nomeFile + ")");
    }

    /**
     * Works the same way as inviaAudio, but for a picture with an image/png type and the image
     * chooser title.
     */
    public void inviaFoto(String nomeFile) {
        Log.d("Luca", "start: inviaFoto(" + nomeFile + ")");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(copyAssetsToCache(nomeFile)));
        ma.startActivity(Intent.createChooser(share, ma.getString(R.string.dialog_condividiimmaginecon)));
        Log.d("Luca", "stop: inviaFoto(" + nomeFile + ")");
    }

    /**
     * The cache path is the external cache directory plus fileName, so a name such as audio/x.mp3
     * lands in the audio subfolder created below. The foto and audio folders are created so that
     * names with those prefixes have an existing parent. The returned File is never null, but
     * after a failed copy it points to a deleted path.
     */
    public File copyAssetsToCache(String fileName) {
        String destPath = ma.getExternalCacheDir().getAbsolutePath();
        File f = null;
        try {
            f = new File(destPath + File.separator + fileName);
            // A file already in the cache is returned without copying again, so later shares and
            // ringtone requests reuse it.
            if (f.exists()) return f;

            File cartellaFoto = new File(destPath + File.separator + "foto");
            if(!cartellaFoto.exists()) cartellaFoto.mkdirs();
            File cartellaAudio = new File(destPath + File.separator + "audio");
            if(!cartellaAudio.exists()) cartellaAudio.mkdirs();

            f.createNewFile();
            try (FileInputStream in = getFile(fileName).createInputStream();
                 FileOutputStream out  = new FileOutputStream(f)) {
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset; the
                // try-with-resources block closes both streams.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
        } catch (IOException e) {
            Log.e("Luca", e.getMessage());
            // A partial copy is not left behind to be reused.
            f.delete();
        }
        return f;
    }

    /**
     * Copies the asset to the cache and inserts a MediaStore row flagged as a ringtone. It then
     * writes the sound's bytes into that row and makes the new row's Uri the default ringtone.
     */
    public void impostaSuoneria(String nomeFile) {
        Log.d("Luca", "start: impostaSuoneria(" + nomeFile + ")");
        // imposto il suono come suoneria predefinita
        File suono = copyAssetsToCache(nomeFile);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, suono.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

        // getContentUriForPath chooses the audio collection to insert into from the file's
        // absolute path.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(suono.getAbsolutePath());
        Uri newUri = ma.getApplicationContext().getContentResolver().insert(uri, values);
        // The media store takes no file path: the sound's bytes are copied into the new entry.
        try (FileInputStream in = new FileInputStream(suono);
             OutputStream out = ma.getApplicationContext().getContentResolver().openOutputStream(newUri)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Log.e("Luca", e.getMessage());
        }
        // Runs even when the copy above failed; the IOException is only logged.
        RingtoneManager.setActualDefaultRingtoneUri(ma.getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
        Log.d("Luca", "stop: impostaSuoneria(" + nomeFile + ")");
    }

    /**
     * Passes the call straight to the shared DB created in setInstance.
     */
    public ArrayList<Animale> getTuttiGliAnimali() {
        return db.getTuttiGliAnimali();
    }

    /**
     * Returns the activity from the most recent setInstance call.
     */
    public MainActivity getMainActivity() {
        return ma;
    }

}
