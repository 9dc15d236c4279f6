/*
 * Holds one quiz: four answer animals in slots 1 to 4 and the 1-based number of the correct slot,
 * from which the correct name and audio are read.
 */
package com.dorritra.versi.animali;

public class Quiz {
	private Animale[] animali;
	private int risposta;
	
	public Quiz() {
		this.animali = new Animale[4];
		// -1 means no answer has been chosen yet; calling getEsattaNome or getEsattaAudio before
		// setRisposta would index -2 and throw ArrayIndexOutOfBoundsException.
		this.risposta = -1;
	}
	
	public void setAnimale_1(Animale animale_1) {
		animali[0] = animale_1;
	}
	
	public void setAnimale_2(Animale animale_2) {
		animali[1] = animale_2;
	}
	
	public void setAnimale_3(Animale animale_3) {
		animali[2] = animale_3;
	}
	
	public void setAnimale_4(Animale animale_4) {
		animali[3] = animale_4;
	}
	
	public void setRisposta(int risposta) {
		this.risposta = risposta;
	}
	
	public Animale getAnimale_1() {
		return animali[0];
	}
	
	public Animale getAnimale_2() {
		return animali[1];
	}
	
	public Animale getAnimale_3() {
		return animali[2];
	}
	
	public Animale getAnimale_4() {
		return animali[3];
	}
	
	public int getRisposta() {
		return risposta;
	}
	
	public String getEsattaNome() {
		return animali[risposta - 1].getNome();
	}
	
	public String getEsattaAudio() {
		return animali[risposta - 1].getAudio();
	}
}
