/*
 * Holds one topic's text, keyed by both the book id and the topic id, so a row can be matched to
 * its book and to its place in that book's topic list.
 */
package id.dev.bukhari.model.belvilor_najah;

/**
 * The text of one topic, with its title and the summary that goes out when it is shared.
 */
public class BelvilorNajahDetail {

    public int id_kitab;
    public int id_kitab_menu;
    public String kitab_menu;
    public String kitab_detail;
    /**
     * Kept apart from kitab_detail. This class never derives one from the other, so whoever builds
     * the object supplies both.
     */
    public String summary;

    public BelvilorNajahDetail(int id_kitab, int id_kitab_menu, String kitab_menu, String kitab_detail, String summary) {
        this.id_kitab = id_kitab;
        this.id_kitab_menu = id_kitab_menu;
        this.kitab_menu = kitab_menu;
        this.kitab_detail = kitab_detail;
        this.summary = summary;
    }

    public int getId_kitab() {
        return id_kitab;
    }

    public int getId_kitab_menu() {
        return id_kitab_menu;
    }

    public String getKitab_menu() {
        return kitab_menu;
    }

    public String getKitab_detail() {
        return kitab_detail;
    }

    public String getSummary() {
        return summary;
    }
}
