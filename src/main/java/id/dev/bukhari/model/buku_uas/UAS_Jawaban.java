/*
 * Holds an int id with the strings pertanyaan and jawaban as public mutable fields. It has the
 * same id and pertanyaan fields as UAS_Pertanyaan plus jawaban, yet the two classes share no
 * supertype, so one cannot stand in for the other.
 */
package id.dev.bukhari.model.buku_uas;

public class UAS_Jawaban {

    public int id;
    public String pertanyaan;
    public String jawaban;

    public UAS_Jawaban(int id, String pertanyaan, String jawaban) {
        this.id = id;
        this.pertanyaan = pertanyaan;
        this.jawaban = jawaban;
    }

    public int getId() {
        return id;
    }

    public String getJawaban() {
        return jawaban;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }
}
