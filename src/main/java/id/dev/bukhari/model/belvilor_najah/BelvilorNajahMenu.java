/*
 * Holds one topic row, keyed by book id and topic id. It carries the book title next to the topic
 * title, so each row has both titles to show.
 */
package id.dev.bukhari.model.belvilor_najah;

/**
 * One topic of a kitab, with the kitab's title.
 */
public class BelvilorNajahMenu {

    public int id_kitab;
    public int id_kitab_menu;
    public String kitab;
    public String kitab_menu;

    public BelvilorNajahMenu(int id_kitab, int id_kitab_menu, String kitab, String kitab_menu) {
        this.id_kitab = id_kitab;
        this.id_kitab_menu = id_kitab_menu;
        this.kitab = kitab;
        this.kitab_menu = kitab_menu;
    }

    public int getId_kitab() {
        return id_kitab;
    }

    public String getKitab() {
        return kitab;
    }

    public String getKitab_menu() {
        return kitab_menu;
    }
}
