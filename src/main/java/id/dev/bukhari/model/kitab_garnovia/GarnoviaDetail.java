/*
 * Holds one entry of ten values: the String ids id_imam, id_kitab, id_bab and id_garnovia, an int
 * id, and the strings kitab_indonesia, bab_indonesia, tema_indonesia, isi_indonesia and
 * isi_arabic. The kitab and bab strings here are separate copies from those held by GarnoviaKitab
 * and GarnoviaBab, so changing one does not change the other.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaDetail {

    public String kitab_indonesia;
    public String bab_indonesia;
    /**
     * An int, unlike the String ids declared below, and the only field that defaults to 0 rather
     * than null, though the constructor sets every field anyway.
     */
    public int id;
    public String id_imam;
    public String id_kitab;
    public String id_bab;
    /**
     * Ids, including id_garnovia, are Strings; compare them with equals, and remember that text
     * order puts "10" before "9".
     */
    public String id_garnovia;
    public String tema_indonesia;
    public String isi_indonesia;
    public String isi_arabic;

    /**
     * Ten positional parameters, nine of them Strings, in field order. kitab_indonesia and
     * bab_indonesia come before id, and id_garnovia sits between id_bab and tema_indonesia, so a
     * shifted String argument compiles and stores text in the wrong field.
     */
    public GarnoviaDetail(String kitab_indonesia, String bab_indonesia, int id, String id_imam, String id_kitab, String id_bab, String id_garnovia, String tema_indonesia, String isi_indonesia, String isi_arabic) {
        this.kitab_indonesia = kitab_indonesia;
        this.bab_indonesia = bab_indonesia;
        this.id = id;
        this.id_imam = id_imam;
        this.id_kitab = id_kitab;
        this.id_bab = id_bab;
        this.id_garnovia = id_garnovia;
        this.tema_indonesia = tema_indonesia;
        this.isi_indonesia = isi_indonesia;
        this.isi_arabic = isi_arabic;
    }

    public String getBab_indonesia() {
        return bab_indonesia;
    }

    public int getId() {
        return id;
    }

    public String getId_bab() {
        return id_bab;
    }

    public String getId_garnovia() {
        return id_garnovia;
    }

    public String getId_imam() {
        return id_imam;
    }

    public String getId_kitab() {
        return id_kitab;
    }

    public String getIsi_arabic() {
        return isi_arabic;
    }

    public String getIsi_indonesia() {
        return isi_indonesia;
    }

    public String getKitab_indonesia() {
        return kitab_indonesia;
    }

    public String getTema_indonesia() {
        return tema_indonesia;
    }

    public void setBab_indonesia(String bab_indonesia) {
        this.bab_indonesia = bab_indonesia;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_bab(String id_bab) {
        this.id_bab = id_bab;
    }

    public void setId_garnovia(String id_garnovia) {
        this.id_garnovia = id_garnovia;
    }

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setId_kitab(String id_kitab) {
        this.id_kitab = id_kitab;
    }

    public void setIsi_arabic(String isi_arabic) {
        this.isi_arabic = isi_arabic;
    }

    public void setIsi_indonesia(String isi_indonesia) {
        this.isi_indonesia = isi_indonesia;
    }

    public void setKitab_indonesia(String kitab_indonesia) {
        this.kitab_indonesia = kitab_indonesia;
    }

    public void setTema_indonesia(String tema_indonesia) {
        this.tema_indonesia = tema_indonesia;
    }
}
