/*
 * Holds one topic's text, keyed by the subject id and the topic id, so a text can be matched to
 * its subject and to its place in that subject's topic list.
 */
package id.dev.bukhari.model.eldaza_sunnah;

/**
 * The text of one topic, with its title.
 */
public class EldazaSunnahDetail {

    public int id_eldaza;
    public int id_eldaza_menu;
    public String nama_menu;
    public String eldaza_detail;

    public EldazaSunnahDetail(int id_eldaza, int id_eldaza_menu, String nama_menu, String eldaza_detail) {
        this.id_eldaza = id_eldaza;
        this.id_eldaza_menu = id_eldaza_menu;
        this.nama_menu = nama_menu;
        this.eldaza_detail = eldaza_detail;
    }

    public int getId_eldaza() {
        return id_eldaza;
    }

    public int getId_eldaza_menu() {
        return id_eldaza_menu;
    }

    public String getNama_menu() {
        return nama_menu;
    }

    public String getEldaza_detail() {
        return eldaza_detail;
    }
}
