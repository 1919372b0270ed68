/*
 * Holds an id_imam, a nama_imam and three totals, all as Strings, filled either by the
 * five-argument constructor or field by field after the empty one.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaImam {

    public String id_imam;
    public String nama_imam;
    /**
     * The totals are kept as text, so adding or comparing them numerically needs Integer.parseInt,
     * which throws NumberFormatException on null, empty or non-digit values.
     */
    public String total_kitab;
    public String total_bab;
    public String total_garnovia;

    /**
     * Leaves every field null, so reading the totals from such an instance before setting them
     * yields null.
     */
    public GarnoviaImam() {
    }

    public GarnoviaImam(String id_imam, String nama_imam, String total_kitab, String total_bab, String total_garnovia) {
        this.id_imam = id_imam;
        this.nama_imam = nama_imam;
        this.total_kitab = total_kitab;
        this.total_bab = total_bab;
        this.total_garnovia = total_garnovia;
    }

    public String getId_imam() {
        return id_imam;
    }

    public String getNama_imam() {
        return nama_imam;
    }

    public String getTotal_bab() {
        return total_bab;
    }

    public String getTotal_garnovia() {
        return total_garnovia;
    }

    public String getTotal_kitab() {
        return total_kitab;
    }

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setNama_imam(String nama_imam) {
        this.nama_imam = nama_imam;
    }

    public void setTotal_bab(String total_bab) {
        this.total_bab = total_bab;
    }

    public void setTotal_garnovia(String total_garnovia) {
        this.total_garnovia = total_garnovia;
    }

    public void setTotal_kitab(String total_kitab) {
        this.total_kitab = total_kitab;
    }
}
