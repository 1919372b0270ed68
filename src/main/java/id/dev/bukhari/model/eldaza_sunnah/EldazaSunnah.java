/*
 * Holds one subject row: a numeric id, a name and the topic count, which is kept as text rather
 * than a number. The values are read through plain getters.
 */
package id.dev.bukhari.model.eldaza_sunnah;

/**
 * One subject of the Eldaza Sunnah list, with the number of its topics.
 */
public class EldazaSunnah {

    public int id_eldaza;
    public String nama_eldaza;
    public String total_menu;

    public EldazaSunnah(int id_eldaza, String nama_eldaza, String total_menu) {
        this.id_eldaza = id_eldaza;
        this.nama_eldaza = nama_eldaza;
        this.total_menu = total_menu;
    }

    public int getId_eldaza() {
        return id_eldaza;
    }

    public String getNama_eldaza() {
        return nama_eldaza;
    }

    public String getTotal_menu() {
        return total_menu;
    }
}
