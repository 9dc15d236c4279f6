package com.dorritra.versi.animali;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;

/**
 * Task che mostra un conto alla rovescia sul bottone "continua" e al termine
 * ne ripristina il testo e gli assegna l'azione di ritorno.
 */

public class Attesa extends AsyncTask{

    /**
     * This flag is static, so it is shared by every instance. A new instance resets it, even if
     * another countdown is running.
     */
    private static volatile boolean in_attesa = false;

    /*Bottone "continua" aggiornato durante e al termine dell'attesa */
    private Button continua;
    /*Contasecondi per l'attesa */
    private int countdown;

    /*Attività che ha invocato il task */
    private MainActivity ma;

    /**
     * The "continua" button is looked up once here, so the activity's layout must already be set.
     */
    public Attesa(MainActivity ma) {
        super();
        in_attesa = false;
        this.ma = ma;
        continua = ma.findViewById(R.id.continua);
    }

    private Attesa() {

    }

    @Override
    protected Object doInBackground(Object[] params) {
        run();
        return 0;
    }


    /**
     * This runs on the background thread, and every change to the button is posted to the UI
     * thread.
     */
    public void run() {
        in_attesa = true;
        // The count shows 3, 2 and 1, with a 1600 ms pause after each, about 4.8 seconds in all.
        for (countdown = 3; countdown > 0; countdown--) {
            try {
                ma.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        continua.setText(String.valueOf(countdown));
                    }
                });
                Thread.sleep(1600);
            }
            catch (Exception e) {
                // An interrupted sleep is only logged, and the loop moves on to the next number.
                Log.e("Luca","ERRORE: " + e.getMessage());
            }
        }
        // Only after the countdown does the button get back its text and the action that returns
        // through the back handling.
        ma.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                continua.setText(ma.getString(R.string.continua));
                continua.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Controller.getInstance().gestisciTastoBack();
                    }
                });
            }
        });
        // This is cleared once the UI update is posted, which may be before the UI thread has run
        // it.
        in_attesa = false;
    }

    public static boolean isAttesa() {
        return in_attesa;
    }
}
