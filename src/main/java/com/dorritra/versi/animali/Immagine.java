/*
 * Plain holder pairing an Android ImageButton with the name of a photo, set and read through its
 * accessors.
 */
package com.dorritra.versi.animali;

import android.widget.ImageButton;

public class Immagine {
	private ImageButton img;
	private String nomeFoto;
	
	public ImageButton getImg() {
		return img;
	}
	public void setImg(ImageButton img) {
		this.img = img;
	}
	public String getNomeFoto() {
		return nomeFoto;
	}
	public void setNomeFoto(String nomeFoto) {
		this.nomeFoto = nomeFoto;
	}
	
	
}
