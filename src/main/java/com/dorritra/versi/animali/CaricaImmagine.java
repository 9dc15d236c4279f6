/*
 * Loads one photo from an asset file off the main thread and shows it on a given ImageButton.
 * doInBackground calls run(), which gets the file descriptor from the Controller singleton,
 * decodes it into a Bitmap, then posts the result to the main activity's UI thread.
 */
package com.dorritra.versi.animali;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageButton;

import java.io.BufferedInputStream;

/**
 * AsyncTask per il caricamento asincrono delle foto
 */
public class CaricaImmagine extends AsyncTask {

    /**
     * The target button and asset name are fixed at construction, so each task loads exactly one
     * image.
     */
    private ImageButton img;
    private String nomeFoto;

    public CaricaImmagine(ImageButton img, String nomeFoto) {
        this.img = img;
        this.nomeFoto = nomeFoto;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The return value is not used; the result reaches the view through the UI-thread post in
        // run.
        run();
        return null;
    }

    public void run() {
        try {
            Controller c = Controller.getInstance();
            AssetFileDescriptor ft = c.getFile(nomeFoto);

            final Bitmap bmp = BitmapFactory.decodeStream(new BufferedInputStream(ft.createInputStream()));
            ft.close();
            // Views may only be changed on the UI thread, so the decoded bitmap is handed over
            // through the main activity held by the Controller.
            c.getMainActivity().runOnUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      img.setImageBitmap(bmp);
                                                  }
                                              }
            );
        }
        catch (Exception e) {
            // Any failure during the lookup or the decode is only logged, and the button keeps
            // whatever image it already had.
            Log.e("Luca","ERRORE Thread: CaricaImmagine.run()" + nomeFoto + e.getMessage());
        }
    }

}
