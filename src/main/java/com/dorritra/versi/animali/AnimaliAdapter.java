/*
 * Fills a list in which each row shows three animals side by side, taking one Animale[] per row
 * from the ArrayAdapter's items. For each row getView inflates animali_inlist, then for indices 0,
 * 1 and 2 it sets the name and sound text and asks the Controller singleton to load the photo into
 * that column's ImageButton. It also wires a tap to play the animal's audio and a long press to
 * open its action dialog, both through the same Controller.
 */
package com.dorritra.versi.animali;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adattatore per la visualizzazione degli animali.
 *
 * Ogni elemento della lista è costituito da un layout con tre immagini quindi un animale per colonna.
 *
 */
public class AnimaliAdapter extends ArrayAdapter<Animale[]> {

    /**
     * The list is handed to ArrayAdapter, which backs getCount and getItem; each entry must hold
     * at least three animals, since getView reads indices 0 to 2 without checking the length, and
     * a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public AnimaliAdapter(Context context, int resource, ArrayList<Animale[]> items) {
        super(context, resource, items);
    }

    /**
     * Inflating with a null root means the layout_* attributes on the root of animali_inlist are
     * not applied, and every row shown gets fresh listeners and a new image load request.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // N.B. La view viene sempre ricreata, senza riutilizzare convertView.

        View v = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.animali_inlist,null);

        // Declared final so the anonymous listeners below can capture it; each listener reads its
        // animal from this array only when it fires.
        final Animale[] animali = getItem(position);

        /**
         * Primo Animale
         */
        TextView nomeAnimale = v.findViewById(R.id.nome1);
        TextView versoAnimale = v.findViewById(R.id.verso1);
        ImageButton foto = v.findViewById(R.id.foto1);

        nomeAnimale.setText(animali[0].getNome());
        versoAnimale.setText(animali[0].getVerso());

        Controller.getInstance().caricaImmagine(foto, animali[0].getFoto());

        foto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Controller.getInstance().eseguiVerso(animali[0].getAudio());
            }
        });

        // Returning false leaves the long press unconsumed, so on release the View also performs
        // the ordinary click, and the sound plays after the dialog is opened.
        foto.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Controller.getInstance().apriDialogAzione(animali[0]);
                return false;
            }
        });

        /**
         *  Secondo Animale
         */
        nomeAnimale = v.findViewById(R.id.nome2);
        // The same three variables are reused for the second column; listeners already attached to
        // the first button keep pointing at index 0.
        versoAnimale = v.findViewById(R.id.verso2);
        foto = v.findViewById(R.id.foto2);

        nomeAnimale.setText(animali[1].getNome());
        versoAnimale.setText(animali[1].getVerso());

        Controller.getInstance().caricaImmagine(foto, animali[1].getFoto());

        foto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Controller.getInstance().eseguiVerso(animali[1].getAudio());
            }
        });

        foto.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Controller.getInstance().apriDialogAzione(animali[1]);
                return false;
            }
        });


        /**
         * Terzo Animale
         */
        nomeAnimale = v.findViewById(R.id.nome3);
        versoAnimale = v.findViewById(R.id.verso3);
        // The third column mirrors the first two with index 2, so any change to one column's
        // wiring has to be copied to the other two.
        foto = v.findViewById(R.id.foto3);

        nomeAnimale.setText(animali[2].getNome());
        versoAnimale.setText(animali[2].getVerso());

        Controller.getInstance().caricaImmagine(foto, animali[2].getFoto());

        foto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Controller.getInstance().eseguiVerso(animali[2].getAudio());
            }
        });

        foto.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Controller.getInstance().apriDialogAzione(animali[2]);
                return false;
            }
        });



        return v;

    }
}
