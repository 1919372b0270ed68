/*
 * Holds nine values for one entry: the three String ids id_imam, id_kitab and id_bab, an int id,
 * the strings bab_indonesia, bab_arabic, tema_indonesia and tema_arabic, and a type string. It
 * only stores and returns them, and the fields are public, with no accessor that checks or
 * converts a value.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaBab {

    public String id_imam;
    public String id_kitab;
    public String id_bab;
    /**
     * The only int among the ids, while id_imam, id_kitab and id_bab are Strings, so those three
     * must be compared with equals, because == on Strings tests identity.
     */
    public int id;
    public String bab_indonesia;
    public String bab_arabic;
    public String tema_indonesia;
    public String tema_arabic;
    /**
     * Free-form String, and no set of allowed values is enforced here, so null or any spelling is
     * stored as given.
     */
    public String type;

    /**
     * Eight of the nine parameters are Strings around the single int id, so a call that swaps two
     * of them compiles. The order is id_imam, id_kitab, id_bab, id, then bab_indonesia and
     * bab_arabic, then tema_indonesia and tema_arabic, then type.
     */
    public GarnoviaBab(String id_imam, String id_kitab, String id_bab, int id, String bab_indonesia, String bab_arabic, String tema_indonesia, String tema_arabic, String type) {
        this.id_imam = id_imam;
        this.id_kitab = id_kitab;
        this.id_bab = id_bab;
        this.id = id;
        this.bab_indonesia = bab_indonesia;
        this.bab_arabic = bab_arabic;
        this.tema_indonesia = tema_indonesia;
        this.tema_arabic = tema_arabic;
        this.type = type;
    }

    public String getBab_arabic() {
        return bab_arabic;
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

    public String getId_imam() {
        return id_imam;
    }

    public String getId_kitab() {
        return id_kitab;
    }

    public String getTema_arabic() {
        return tema_arabic;
    }

    public String getTema_indonesia() {
        return tema_indonesia;
    }

    public String getType() {
        return type;
    }

    public void setBab_arabic(String bab_arabic) {
        this.bab_arabic = bab_arabic;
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

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setId_kitab(String id_kitab) {
        this.id_kitab = id_kitab;
    }

    public void setTema_arabic(String tema_arabic) {
        this.tema_arabic = tema_arabic;
    }

    public void setTema_indonesia(String tema_indonesia) {
        this.tema_indonesia = tema_indonesia;
    }

    public void setType(String type) {
        this.type = type;
    }
}
