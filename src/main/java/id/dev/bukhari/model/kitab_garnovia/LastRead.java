/*
 * Records an id_imam, id_row and id_garnovia as Strings with a long create_date, all set by the
 * one constructor.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class LastRead {

    /**
     * Three fields share one declaration, and the constructor takes them in this same order:
     * id_imam, id_row, id_garnovia.
     */
    public String id_imam, id_row, id_garnovia;
    /**
     * A long, not a String as in GarnoviaBMDetail, so instances can be ordered numerically with
     * Long.compare, and the unit is whatever the caller passes.
     */
    public long create_date;

    public LastRead(String id_imam, String id_row, String id_garnovia, long create_date) {
        this.id_imam = id_imam;
        this.id_row = id_row;
        this.id_garnovia = id_garnovia;
        this.create_date = create_date;
    }

    public long getCreate_date() {
        return create_date;
    }

    public String getId_garnovia() {
        return id_garnovia;
    }

    public String getId_imam() {
        return id_imam;
    }

    public String getId_row() {
        return id_row;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setId_garnovia(String id_garnovia) {
        this.id_garnovia = id_garnovia;
    }

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setId_row(String id_row) {
        this.id_row = id_row;
    }
}
