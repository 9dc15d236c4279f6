/*
 * Builds multiple-choice quizzes of four distinct animals drawn from the list Controller returns,
 * with one slot picked at random as the answer. It also keeps running counts of right and wrong
 * answers. Each getNuovoQuiz call replaces the stored quiz that getQuiz returns.
 */
package com.dorritra.versi.animali;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import java.util.TreeSet;

public class Gioco {

	private Quiz quiz;
	
	private int esatte = 0;
	private int sbagliate = 0;
	
	public Gioco() {
		super();
	}
 
	public Quiz getNuovoQuiz() {
		Random random = new Random();
		ArrayList<Animale> tuttiGliAnimali = Controller.getInstance().getTuttiGliAnimali();
		TreeSet<Integer> indici = new TreeSet<Integer>(); // mi serve che non abbia numeri duplicati
		// The TreeSet drops duplicates, so drawing continues until four different indices exist;
		// each draw is reduced modulo the list size, e.g. 23 with 10 animals gives 3.
		while(indici.size() <= 3) { // mi servono 4 numeri random tra 0 e il numero di animali totali
			int numeroRandom = random.nextInt(Integer.MAX_VALUE);
			numeroRandom = numeroRandom < 0 ? numeroRandom * -1 : numeroRandom;
			numeroRandom = numeroRandom % tuttiGliAnimali.size();
			indici.add(numeroRandom);
		}
		
		// TreeSet iterates in ascending order, so slot 1 always gets the lowest of the four
		// indices.
		Iterator<Integer> iteratore = indici.iterator();
		int primo = iteratore.next();
		int secondo = iteratore.next();
		int terzo = iteratore.next();
		int quarto = iteratore.next();

		
		
		quiz = new Quiz();
		
		// Set risposte animali
		quiz.setAnimale_1(tuttiGliAnimali.get(primo));
		quiz.setAnimale_2(tuttiGliAnimali.get(secondo));
		quiz.setAnimale_3(tuttiGliAnimali.get(terzo));
		quiz.setAnimale_4(tuttiGliAnimali.get(quarto));
		
		// Set risposta esatta
		int risposta = random.nextInt();
		risposta = risposta < 0 ? risposta * -1 : risposta;
		risposta = risposta % 4;
		risposta = risposta + 1;
		quiz.setRisposta(risposta);
		
		return quiz;
	}
	
	
	
	public Quiz getQuiz() {
		return quiz;
	}

	public int getEsatte() {
		return esatte;
	}

	public int getSbagliate() {
		return sbagliate;
	}

	public void setSbagliate(int sbagliate) {
		this.sbagliate = sbagliate;
	}

	public void setEsatte(int esatte) {
		this.esatte = esatte;
	}

	public void rispEsatta() {
		this.esatte = this.esatte + 1;
	}
	
	public void rispSbagliata() {
		this.sbagliate = this.sbagliate + 1;
	}
	
	
}
