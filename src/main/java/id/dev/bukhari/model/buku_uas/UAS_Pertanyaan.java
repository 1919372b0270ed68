/*
 * Pairs an int id with a pertanyaan string, and since equals is inherited from Object, lists of
 * these match by reference, not by id.
 */
package id.dev.bukhari.model.buku_uas;

public class UAS_Pertanyaan {

    public int id;
    public String pertanyaan;

    public UAS_Pertanyaan(int id, String pertanyaan) {
        this.id = id;
        this.pertanyaan = pertanyaan;
    }

    public int getId() {
        return id;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
