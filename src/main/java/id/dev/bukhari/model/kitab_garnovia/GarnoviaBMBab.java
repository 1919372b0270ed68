/*
 * Holds an int id, a String id_imam and the two strings bab_indonesia and tema_indonesia for one
 * entry, with plain accessors that neither check nor convert.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaBMBab {

    public String id_imam;
    public int id;
    public String bab_indonesia;
    public String tema_indonesia;

    /**
     * Takes id before id_imam although the fields declare id_imam first, but the types differ
     * (int, then String), so swapping those two fails to compile rather than storing wrong data.
     */
    public GarnoviaBMBab(int id, String id_imam, String bab_indonesia, String tema_indonesia) {
        this.id_imam = id_imam;
        this.id = id;
        this.bab_indonesia = bab_indonesia;
        this.tema_indonesia = tema_indonesia;
    }

    public String getBab_indonesia() {
        return bab_indonesia;
    }

    public int getId() {
        return id;
    }

    public String getId_imam() {
        return id_imam;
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

    public void setId_imam(String id_imam) {
        this.id_imam = id_imam;
    }

    public void setTema_indonesia(String tema_indonesia) {
        this.tema_indonesia = tema_indonesia;
    }
}
