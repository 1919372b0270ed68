/*
 * Holds one topic row, keyed by subject id and topic id. It carries the subject's name next to the
 * topic's name, so each row has both names to show.
 */
package id.dev.bukhari.model.eldaza_sunnah;

/**
 * One topic of a subject, with the subject's name.
 */
public class EldazaSunnahMenu {

    public int id_eldaza;
    public int id_eldaza_menu;
    public String nama_eldaza;
    public String nama_menu;

    public EldazaSunnahMenu(int id_eldaza, int id_eldaza_menu, String nama_eldaza, String nama_menu) {
        this.id_eldaza = id_eldaza;
        this.id_eldaza_menu = id_eldaza_menu;
        this.nama_eldaza = nama_eldaza;
        this.nama_menu = nama_menu;
    }

    public int getId_eldaza() {
        return id_eldaza;
    }

    public String getNama_eldaza() {
        return nama_eldaza;
    }

    public String getNama_menu() {
        return nama_menu;
    }
}
