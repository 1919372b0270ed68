/*
 * Holds one prayer row. Only the name and the source have getters; the id is reached through its
 * public field.
 */
package id.dev.bukhari.model.kumpulan_doa;

/**
 * One row of the daily prayer list: its id, name and source.
 */
public class DoaHarian {

    public int id;
    public String nama_doa;
    public String sumber;

    public DoaHarian(int id, String nama_doa, String sumber) {
        this.id = id;
        this.nama_doa = nama_doa;
        this.sumber = sumber;
    }

    public String getNama_doa() {
        return nama_doa;
    }

    public String getSumber() {
        return sumber;
    }
}
