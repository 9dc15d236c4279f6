/*
 * Builds an in-memory catalogue of animals split into six category lists. Each entry carries two
 * texts read from Android string resources, plus a picture file name and a sound file name. The
 * constructor takes the main activity from the Controller singleton and fills every category list
 * from hard-coded entries. It then merges them into one combined list and adds folder prefixes to
 * every entry's file names. Callers read a category through the getXxx3 methods, which cut it into
 * rows of three padded with empty Animale objects, or read the combined list directly. No method
 * here changes the lists after the constructor returns.
 */
package com.dorritra.versi.animali;

import java.util.ArrayList;

public class DB{
    /**
     * One list per category, each filled once by its genera method in the constructor and never
     * reassigned afterwards. The same Animale objects also sit in tuttiGliAnimali, so a change
     * made to an entry through one list shows through the other.
     */
    private ArrayList<Animale> mammiferi;
    private ArrayList<Animale> uccelli;
    private ArrayList<Animale> preistorici;
    private ArrayList<Animale> invertebrati;
    private ArrayList<Animale> rettili;
    private ArrayList<Animale> anfibi;
    /**
     * Concatenation of the six category lists in the order set by generaTuttiGliAnimali, 112
     * entries with the data below. It holds references to the category entries, not copies.
     */
    private ArrayList<Animale> tuttiGliAnimali;

    //riferimento all'activity principale, usata per leggere le stringhe
    MainActivity ma = null;

    /**
     * The generators run in a fixed order. ma is set first, because every category method reads
     * its strings through it. generaTuttiGliAnimali runs last, because it calls addAll on the
     * category lists and would throw NullPointerException on any list still null.
     */
    public DB(){
        // If this returns null, the first ma.getString call in generaMammiferi throws
        // NullPointerException, so a DB must only be built once getMainActivity returns a live
        // activity.
        this.ma = Controller.getInstance().getMainActivity();
        this.generaMammiferi();
        this.generaUccelli();
        this.generaPreistorici();
        this.generaInvertebrati();
        this.generaRettili();
        this.generaAnfibi();
        // This call also rewrites the file names of the shared entries, so it must run only once
        // per DB; a second run would prefix every name twice, giving foto/foto/gatto.png.
        this.generaTuttiGliAnimali();
    }

    /**
     * Fills mammiferi with 39 entries in the listed order, which is also the order of the rows
     * from getMammiferi3. 39 divides by three, so its 13 rows need no padding.
     */
    private void generaMammiferi() {
        this.mammiferi = new ArrayList<Animale>();
        // Each entry takes a name resource, the matching resource ending in _v, a bare .png name
        // and a bare .mp3 name. Folder prefixes are added later in generaTuttiGliAnimali, so the
        // names here must not include them.
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_alceamericano), ma.getString(R.string.mam_alceamericano_v), "alceamericano.png", "alceamericano.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_asino), ma.getString(R.string.mam_asino_v), "asino.png", "asino.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_balena), ma.getString(R.string.mam_balena_v), "balena.png", "balena.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_bisonte), ma.getString(R.string.mam_bisonte_v), "bisonte.png", "bisonte.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_cammello), ma.getString(R.string.mam_cammello_v), "cammello.png", "cammello.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_cane), ma.getString(R.string.mam_cane_v), "cane.png", "cane.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_castoro), ma.getString(R.string.mam_castoro_v), "castoro.png", "castoro.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_cavallo), ma.getString(R.string.mam_cavallo_v), "cavallo.png", "cavallo.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_coniglio), ma.getString(R.string.mam_coniglio_v), "coniglio.png", "coniglio.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_delfino), ma.getString(R.string.mam_delfino_v), "delfino.png", "delfino.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_elefante), ma.getString(R.string.mam_elefante_v), "elefante.png", "elefante.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_elefantemarino), ma.getString(R.string.mam_elefantemarino_v), "elefantemarino.png", "elefantemarino.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_ermellino), ma.getString(R.string.mam_ermellino_v), "ermellino.png", "ermellino.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_foca), ma.getString(R.string.mam_foca_v), "foca.png", "foca.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_formichieregigante), ma.getString(R.string.mam_formichieregigante_v), "formichieregigante.png", "formichieregigante.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_gatto), ma.getString(R.string.mam_gatto_v), "gatto.png", "gatto.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_gorilla), ma.getString(R.string.mam_gorilla_v), "gorilla.png", "gorilla.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_iena), ma.getString(R.string.mam_iena_v), "iena.png", "iene.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_ippopotamo), ma.getString(R.string.mam_ippopotamo_v), "ippopotamo.png", "ippopotamo.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_koala), ma.getString(R.string.mam_koala_v), "koala.png", "koala.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_lama), ma.getString(R.string.mam_lama_v), "lama.png", "lama.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_leone), ma.getString(R.string.mam_leone_v), "leone.png", "leone.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_lupo), ma.getString(R.string.mam_lupo_v), "lupo.png", "lupo.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_maiale), ma.getString(R.string.mam_maiale_v), "maiale.png", "maiale.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_mucca), ma.getString(R.string.mam_mucca_v), "mucca.png", "mucca.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_orango), ma.getString(R.string.mam_orango_v), "orango.png", "orango.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_orca), ma.getString(R.string.mam_orca_v), "orca.png", "orca.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_orso), ma.getString(R.string.mam_orso_v), "orso.png", "orso.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_panda), ma.getString(R.string.mam_panda_v), "panda.png", "panda.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_pantera), ma.getString(R.string.mam_pantera_v), "pantera.png", "pantera.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_pecora), ma.getString(R.string.mam_pecora_v), "pecora.png", "pecora.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_rinoceronte), ma.getString(R.string.mam_rinoceronte_v), "rinoceronte.png", "rinoceronte.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_scimmia), ma.getString(R.string.mam_scimmia_v), "scimmia.png", "scimmia.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_scoiattolo), ma.getString(R.string.mam_scoiattolo_v), "scoiattolo.png", "scoiattolo.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_tasso), ma.getString(R.string.mam_tasso_v), "tasso.png", "tasso.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_tigre), ma.getString(R.string.mam_tigre_v), "tigre.png", "tigre.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_topo), ma.getString(R.string.mam_topo_v), "topo.png", "topo.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_volpe), ma.getString(R.string.mam_volpe_v), "volpe.png", "volpe.mp3"));
        this.mammiferi.add(new Animale(ma.getString(R.string.mam_zebra), ma.getString(R.string.mam_zebra_v), "zebra.png", "zebra.mp3"));
    }

    /**
     * Fills uccelli with 38 entries. getAnimali3 turns these into 12 full rows plus a 13th row
     * holding upupa, usignolo and one empty Animale.
     */
    private void generaUccelli() {
        this.uccelli = new ArrayList<Animale>();
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_allocco), ma.getString(R.string.ucc_allocco_v), "allocco.png", "allocco.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_allodola), ma.getString(R.string.ucc_allodola_v), "allodola.png", "allodola.mp3"));
        // The audio name does not always follow the picture name, as here, so each of the two file
        // names has to be kept in step with the file it names when an entry is edited.
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_anatra), ma.getString(R.string.ucc_anatra_v), "anatra.png", "anatra-domestica.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_aquila), ma.getString(R.string.ucc_aquila_v), "aquila.png", "aquila.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_barbagianni), ma.getString(R.string.ucc_barbagianni_v), "barbagianni.png", "barbagianni-adulto.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_bluefootedbooby), ma.getString(R.string.ucc_bluefootedbooby_v), "bluefootedbooby.png", "bluefootedbooby.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_bluejay), ma.getString(R.string.ucc_bluejay_v), "bluejay.png", "bluejay.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_browncreeper), ma.getString(R.string.ucc_browncreeper_v), "browncreeper.png", "browncreeper.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_cockoftherock), ma.getString(R.string.ucc_cockoftherock_v), "cockoftherock.png", "cockoftherock.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_canarino), ma.getString(R.string.ucc_canarino_v), "canarino.png", "canarino.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_cardinale), ma.getString(R.string.ucc_cardinale_v), "cardinale.png", "cardinale.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_cesena), ma.getString(R.string.ucc_cesena_v), "cesena.png", "cesena.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_corvo), ma.getString(R.string.ucc_corvo_v), "corvo.png", "corvo.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_cigno), ma.getString(R.string.ucc_cigno_v), "cigno.png", "cigno.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_civetta), ma.getString(R.string.ucc_civetta_v), "civetta.png", "civetta.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_fagiano), ma.getString(R.string.ucc_fagiano_v), "fagiano.png", "fagiano.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_fenicottero), ma.getString(R.string.ucc_fenicottero_v), "fenicottero.png", "fenicottero.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_fringuello), ma.getString(R.string.ucc_fringuello_v), "fringuello.png", "fringuello.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_gabbiano), ma.getString(R.string.ucc_gabbiano_v), "gabbiano.png", "gabbiano.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_gallina), ma.getString(R.string.ucc_gallina_v), "gallina.png", "gallina.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_gallo), ma.getString(R.string.ucc_gallo_v), "gallo.png", "gallo.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_guforeale), ma.getString(R.string.ucc_guforeale_v), "guforeale.png", "gufo-reale.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_inseparabili), ma.getString(R.string.ucc_inseparabili_v), "inseparabili.png", "uccelli-inseparabili.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_merlo), ma.getString(R.string.ucc_merlo_v), "merlo.png", "merlo.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_pappagallo), ma.getString(R.string.ucc_pappagallo_v), "pappagallo.png", "pappagallo.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_pavone), ma.getString(R.string.ucc_pavone_v), "pavone.png", "pavone.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_pellicano), ma.getString(R.string.ucc_pellicano_v), "pellicano.png", "pellicano.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_pettirosso), ma.getString(R.string.ucc_pettirosso_v), "pettirosso.png", "pettirosso.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_piccione), ma.getString(R.string.ucc_piccione_v), "piccione.png", "piccione.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_pinguino), ma.getString(R.string.ucc_pinguino_v), "pinguino.png", "pinguino.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_puffino), ma.getString(R.string.ucc_puffino_v), "puffino.png", "puffino.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_quaglia), ma.getString(R.string.ucc_quaglia_v), "quaglia.png", "quaglia.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_rondine), ma.getString(R.string.ucc_rondine_v), "rondine.png", "rondine-comune.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_struzzo), ma.getString(R.string.ucc_struzzo_v), "struzzo.png", "struzzo.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_tacchino), ma.getString(R.string.ucc_tacchino_v), "tacchino.png", "tacchino.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_tordobottaccio), ma.getString(R.string.ucc_tordobottaccio_v), "tordobottaccio.png", "tordobottaccio.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_upupa), ma.getString(R.string.ucc_upupa_v), "upupa.png", "upupa.mp3"));
        this.uccelli.add(new Animale(ma.getString(R.string.ucc_usignolo), ma.getString(R.string.ucc_usignolo_v), "usignolo.png", "usignolo.mp3"));

    }

    /**
     * Seven entries, which getAnimali3 turns into three rows: indices 0 to 2, 3 to 5, and index 6
     * followed by two empty Animale objects.
     */
    private void generaPreistorici() {
        this.preistorici = new ArrayList<Animale>();
        this.preistorici.add(new Animale(ma.getString(R.string.pre_allosauro), ma.getString(R.string.pre_allosauro_v), "allosauro.png", "allosauro.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_brachiosauro), ma.getString(R.string.pre_brachiosauro_v), "brachiosauro.png", "brachiosauro.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_deinonychus), ma.getString(R.string.pre_deinonychus_v), "deinonychus.png", "deinonychus.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_spinosauro), ma.getString(R.string.pre_spinosauro_v), "spinosauro.png", "spinosauro.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_stiracosauro), ma.getString(R.string.pre_stiracosauro_v), "stiracosauro.png", "stiracosauro.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_tirannosauro), ma.getString(R.string.pre_tirannosauro_v), "tirannosauro.png", "tirannosauro.mp3"));
        this.preistorici.add(new Animale(ma.getString(R.string.pre_velociraptor), ma.getString(R.string.pre_velociraptor_v), "velociraptor.png", "velociraptor.mp3"));
    }

    /**
     * Also seven entries, so this category too yields two full rows and a third row with zanzara
     * and two empty Animale objects.
     */
    private void generaInvertebrati() {
        this.invertebrati = new ArrayList<Animale>();
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_ape), ma.getString(R.string.inv_ape_v), "ape.png", "ape.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_blatta), ma.getString(R.string.inv_blatta_v), "blatta.png", "blatta.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_cavalletta), ma.getString(R.string.inv_cavalletta_v), "cavalletta.png", "cavalletta.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_cicala), ma.getString(R.string.inv_cicala_v), "cicala.png", "cicala.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_grillo), ma.getString(R.string.inv_grillo_v), "grillo.png", "grillo.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_mosca), ma.getString(R.string.inv_mosca_v), "mosca.png", "mosca.mp3"));
        this.invertebrati.add(new Animale(ma.getString(R.string.inv_zanzara), ma.getString(R.string.inv_zanzara_v), "zanzara.png", "zanzara.mp3"));
    }

    /**
     * Five entries give two rows: the first three entries, then serpenteasonagli, tartaruga and
     * one empty Animale.
     */
    private void generaRettili() {
        this.rettili = new ArrayList<Animale>();
        this.rettili.add(new Animale(ma.getString(R.string.rett_coccodrillo), ma.getString(R.string.rett_coccodrillo_v), "coccodrillo.png", "coccodrillo.mp3"));
        this.rettili.add(new Animale(ma.getString(R.string.rett_geco), ma.getString(R.string.rett_geco_v), "geco.png", "geco.mp3"));
        this.rettili.add(new Animale(ma.getString(R.string.rett_pitone), ma.getString(R.string.rett_pitone_v), "pitone.png", "pitone.mp3"));
        this.rettili.add(new Animale(ma.getString(R.string.rett_serpenteasonagli), ma.getString(R.string.rett_serpenteasonagli_v), "serpenteasonagli.png", "serpenteasonagli.mp3"));
        // File names need not match the resource key: this entry reads rett_tartaruga but points
        // at tartarugaterra files.
        this.rettili.add(new Animale(ma.getString(R.string.rett_tartaruga), ma.getString(R.string.rett_tartaruga_v), "tartarugaterra.png", "tartarugaterra.mp3"));
    }

    /**
     * Sixteen entries give six rows, the last holding only ranaverde followed by two empty Animale
     * objects.
     */
    private void generaAnfibi() {
        this.anfibi = new ArrayList<Animale>();
        this.anfibi.add(new Animale(ma.getString(R.string.anf_blommersiaangolafa), ma.getString(R.string.anf_blommersiaangolafa_v), "blommersiaangolafa.png", "blommersiaangolafa.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_bombinavariegata), ma.getString(R.string.anf_bombinavariegata_v), "bombinavariegata.png", "bombinavariegata.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_boophisalbilabris), ma.getString(R.string.anf_boophisalbilabris_v), "boophisalbilabris.png", "boophisalbilabris.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_boophisluteus), ma.getString(R.string.anf_boophisluteus_v), "boophisluteus.png", "boophisluteus.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_bufobufo), ma.getString(R.string.anf_bufobufo_v), "bufobufo.png", "bufobufo.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_bufoviridis), ma.getString(R.string.anf_bufoviridis_v), "bufoviridis.png", "bufoviridis.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_gephyromantisluteus), ma.getString(R.string.anf_gephyromantisluteus_v), "gephyromantisluteus.png", "gephyromantisluteus.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_hylaintermedia), ma.getString(R.string.anf_hylaintermedia_v), "hylaintermedia.png", "hylaintermedia.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_hylameridionalis), ma.getString(R.string.anf_hylameridionalis_v), "hylameridionalis.png", "hylameridionalis.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_mantellanigricans), ma.getString(R.string.anf_mantellanigricans_v), "mantellanigricans.png", "mantellanigricans.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_pelobatesfuscusinsubricus), ma.getString(R.string.anf_pelobatesfuscusinsubricus_v), "pelobatesfuscusinsubricus.png", "pelobatesfuscusinsubricus.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_raganella), ma.getString(R.string.anf_raganella_v), "raganella.png", "raganella.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_ranacatesbeiana), ma.getString(R.string.anf_ranacatesbeiana_v), "ranacatesbeiana.png", "ranacatesbeiana.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_ranaklesculenta), ma.getString(R.string.anf_ranaklesculenta_v), "ranaklesculenta.png", "ranaklesculenta.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_ranalatastei), ma.getString(R.string.anf_ranalatastei_v), "ranalatastei.png", "ranalatastei.mp3"));
        this.anfibi.add(new Animale(ma.getString(R.string.anf_ranaverde), ma.getString(R.string.anf_ranaverde_v), "ranaverde.png", "ranaverde.mp3"));
    }

    /**
     * Each category getter regroups on every call. It returns a new outer list and new arrays that
     * share the stored Animale objects. Only the padding objects are created fresh each time.
     */
    public ArrayList<Animale[]> getMammiferi3() {
        return getAnimali3(mammiferi);
    }

    public ArrayList<Animale[]> getUccelli3() {
        return getAnimali3(uccelli);
    }

    public ArrayList<Animale[]> getPreistorici3() {
        return getAnimali3(preistorici);
    }

    public ArrayList<Animale[]> getInvertebrati3() {
        return getAnimali3(invertebrati);
    }

    public ArrayList<Animale[]> getRettili3() {
        return getAnimali3(rettili);
    }

    public ArrayList<Animale[]> getAnfibi3() {
        return getAnimali3(anfibi);
    }

    //raggruppa gli animali a gruppi di tre, completando l'ultimo gruppo con animali vuoti
    private ArrayList<Animale[]> getAnimali3(ArrayList<Animale> animali){
        // Rows are built starting from index i, which steps by three through the input.
        ArrayList<Animale[]> gruppi = new ArrayList<Animale[]>();
        int i=0;
        // A do-while runs the body before testing, so an empty input still yields one row of three
        // empty Animale objects rather than an empty list. For non-empty input the row count is
        // the size divided by three, rounded up, so 5 entries give 2 rows.
        do{
            Animale[] gruppoTre = new Animale[3];
            // Each slot takes the entry at i, i+1 or i+2 when the size reaches past that index,
            // and a new empty Animale otherwise. For example, with 7 entries and i=6, slot 0 gets
            // index 6 and slots 1 and 2 get padding.
            if(animali.size()>i) gruppoTre[0] = animali.get(i); else gruppoTre[0] = new Animale();
            if(animali.size()>i+1) gruppoTre[1] = animali.get(i+1); else gruppoTre[1] = new Animale();
            if(animali.size()>i+2) gruppoTre[2] = animali.get(i+2); else gruppoTre[2] = new Animale();
            gruppi.add(gruppoTre);
            // The loop stops once i reaches or passes the size. With 6 entries, i goes 0, 3, 6 and
            // stops at 6, so no all-padding row is added after full rows.
            i+=3;
        }while(i<animali.size());

        // The result always has at least one row, and each row has exactly three slots. With the
        // lists built in this class every slot is non-null, so callers can read indices 0 to 2 of
        // any row directly.
        return gruppi;
    }

    /**
     * Merges the categories into one list, then prefixes every entry's picture name with foto/ and
     * its audio name with audio/, so gatto.png becomes foto/gatto.png. The category lists hold the
     * same objects, so whatever setFoto and setAudio store is also seen through them and through
     * the rows the getters build.
     */
    private void generaTuttiGliAnimali() {
        this.tuttiGliAnimali = new ArrayList<Animale>();
        // uccelli come first, then mammiferi, preistorici, invertebrati, rettili and anfibi, which
        // differs from the build order in the constructor. Positions in the combined list depend
        // on this order: mammiferi start at index 38, right after the 38 uccelli.
        this.tuttiGliAnimali.addAll(this.uccelli);
        this.tuttiGliAnimali.addAll(this.mammiferi);
        this.tuttiGliAnimali.addAll(this.preistorici);
        this.tuttiGliAnimali.addAll(this.invertebrati);
        this.tuttiGliAnimali.addAll(this.rettili);
        this.tuttiGliAnimali.addAll(this.anfibi);

        // Every entry is a distinct object created in the generators above, so this loop visits
        // each one once and gives each name exactly one prefix.
        for(int i=0;i<this.tuttiGliAnimali.size();i++){
            Animale animale = this.tuttiGliAnimali.get(i);
            animale.setFoto("foto/"+animale.getFoto());
            animale.setAudio("audio/"+animale.getAudio());
        }
    }

    /**
     * Returns the internal list itself, not a copy, so a caller that adds, removes or reorders
     * entries changes what every later call sees.
     */
    public ArrayList<Animale> getTuttiGliAnimali() {
        return this.tuttiGliAnimali;
    }
}
