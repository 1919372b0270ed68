/*
 * Holds one entry with an int id, the String ids id_imam and id_kitab, the strings kitab_indonesia
 * and kitab_arabic, two totals, and a min_row_id and max_row_id pair. Instances come from the
 * nine-argument constructor or from the empty one followed by setters. Nothing checks that
 * min_row_id is not above max_row_id or that the totals agree with any other object.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaKitab {

    public int id;
    public String id_imam;
    public String id_kitab;
    public String kitab_indonesia;
    public String kitab_arabic;
    /**
     * total_bab and total_garnovia are Strings too; parse them before summing, and expect
     * NumberFormatException on null or non-numeric values.
     */
    public String total_bab;
    public String total_garnovia;
    /**
     * Both are Strings, and comparing them as text orders "100" before "20", so parse both to
     * numbers before any numeric comparison.
     */
    public String min_row_id;
    public String max_row_id;

    /**
     * Leaves id at 0 and every String field null, so the setters must be called before any value
     * is read.
     */
    public GarnoviaKitab() {
    }

    /**
     * Nine positional parameters, eight of them Strings after the leading int id, with the two
     * totals before min_row_id and max_row_id, so swapping any adjacent String pair compiles
     * without error.
     */
    public GarnoviaKitab(int id, String id_imam, String id_kitab, String kitab_indonesia, String kitab_arabic, String total_bab, String total_garnovia, String min_row_id, String max_row_id) {
        this.id = id;
        this.id_imam = id_imam;
        this.id_kitab = id_kitab;
        this.kitab_indonesia = kitab_indonesia;
        this.kitab_arabic = kitab_arabic;
        this.total_bab = total_bab;
        this.total_garnovia = total_garnovia;
        this.min_row_id = min_row_id;
        this.max_row_id = max_row_id;
    }

    public int getId() {
        return id;
    }

    public String getId_imam() {
        return id_imam;
    }

    public String getId_kitab() {
        return id_kitab;
    }

    public String getKitab_arabic() {
        return kitab_arabic;
    }

    public String getKitab_indonesia() {
        return kitab_indonesia;
    }

    public String getMax_row_id() {
        return max_row_id;
    }

    public String getMin_row_id() {
        return min_row_id;
    }

    public String getTotal_bab() {
        return total_bab;
    }

    public String getTotal_garnovia() {
        return total_garnovia;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setId_kitab(String id_kitab) {
        this.id_kitab = id_kitab;
    }

    public void setKitab_arabic(String kitab_arabic) {
        this.kitab_arabic = kitab_arabic;
    }

    public void setKitab_indonesia(String kitab_indonesia) {
        this.kitab_indonesia = kitab_indonesia;
    }

    public void setMax_row_id(String max_row_id) {
        this.max_row_id = max_row_id;
    }

    public void setMin_row_id(String min_row_id) {
        this.min_row_id = min_row_id;
    }

    public void setTotal_bab(String total_bab) {
        this.total_bab = total_bab;
    }

    public void setTotal_garnovia(String total_garnovia) {
        this.total_garnovia = total_garnovia;
    }
}
