/*
 * Holds one book row: a numeric id, a title and the topic count, which is kept as text rather than
 * a number. The values are read through plain getters.
 */
package id.dev.bukhari.model.belvilor_najah;

/**
 * One kitab of the Belvilor Najah list, with the number of its topics.
 */
public class BelvilorNajah {

    public int id_kitab;
    public String kitab;
    public String total_menu;

    public BelvilorNajah(int id_kitab, String kitab, String total_menu) {
        this.id_kitab = id_kitab;
        this.kitab = kitab;
        this.total_menu = total_menu;
    }

    public int getId_kitab() {
        return id_kitab;
    }

    public String getKitab() {
        return kitab;
    }

    public String getTotal_menu() {
        return total_menu;
    }
}
