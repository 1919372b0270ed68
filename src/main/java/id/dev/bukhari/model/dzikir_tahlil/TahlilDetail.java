/*
 * Holds seven values for one entry: its own int id, a second int id_menu, a detail_type string,
 * the three strings detail_arabic, detail_latin and detail_terjemahan, and a keterangan string.
 * The fields are public, so callers may read and write them directly as well as through the
 * accessors, and no method validates or derives anything.
 */
package id.dev.bukhari.model.dzikir_tahlil;

public class TahlilDetail {

    public int id;
    public int id_menu;
    /**
     * A free-form String, not an enum, so any value, including null or an unexpected spelling, is
     * stored, and code that branches on it must compare with equals and handle unknown values.
     */
    public String detail_type;
    public String detail_arabic;
    public String detail_latin;
    public String detail_terjemahan;
    public String keterangan;

    /**
     * Same order as the fields, and as in DzikirDetail, adjacent String parameters let a swapped
     * argument compile without error.
     */
    public TahlilDetail(int id, int id_menu, String detail_type, String detail_arabic, String detail_latin, String detail_terjemahan, String keterangan) {
        this.id = id;
        this.id_menu = id_menu;
        this.detail_type = detail_type;
        this.detail_arabic = detail_arabic;
        this.detail_latin = detail_latin;
        this.detail_terjemahan = detail_terjemahan;
        this.keterangan = keterangan;
    }

    public String getDetail_arabic() {
        return detail_arabic;
    }

    public String getDetail_latin() {
        return detail_latin;
    }

    public String getDetail_terjemahan() {
        return detail_terjemahan;
    }

    public String getDetail_type() {
        return detail_type;
    }

    public int getId() {
        return id;
    }

    public int getId_menu() {
        return id_menu;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setDetail_arabic(String detail_arabic) {
        this.detail_arabic = detail_arabic;
    }

    public void setDetail_latin(String detail_latin) {
        this.detail_latin = detail_latin;
    }

    public void setDetail_terjemahan(String detail_terjemahan) {
        this.detail_terjemahan = detail_terjemahan;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_menu(int id_menu) {
        this.id_menu = id_menu;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }
}
