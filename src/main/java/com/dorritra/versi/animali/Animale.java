/*
 * Holds one animal's nome and verso strings and the file names of its foto and audio; nome and
 * verso are set only by the four-argument constructor, while foto and audio can also be replaced
 * later.
 */
package com.dorritra.versi.animali;

/**
 * Un animale: nome, verso e i nomi dei file della foto e dell'audio.
 */
public class Animale {
	private String nome;
	private String verso;
	private String foto;
	private String audio;
	
	/**
	 * Leaves all four fields null.
	 */
	public Animale() {
		super();
	}
	
	public Animale(String nome, String verso, String foto, String audio) {
		this.nome = nome;
		this.verso = verso;
		this.foto = foto;
		this.audio = audio;
	}
	
	public String getNome() {
		return nome;
	}
	public String getVerso() {
		return verso;
	}
	public String getFoto() {
		return foto;
	}
	public void setFoto(String foto) {
		this.foto = foto;
	}
	public String getAudio() {
		return audio;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	
	
}
