/*
 * Holds seven values for one entry: two int keys, id and id_bacaan, and the five strings
 * bacaan_arabic, bacaan_latin, bacaan_terjemahan, bacaan_keterangan_1 and bacaan_keterangan_2.
 * Every field is public and the setters assign without checks, so null strings are kept as given,
 * and code that displays them must handle null.
 */
package id.dev.bukhari.model.dzikir_tahlil;

public class DzikirDetail {

  public int id;
  /**
   * A second int key separate from id; nothing here ties it to DzikirMenu.id, so any match between
   * them is kept by the code that builds these objects.
   */
  public int id_bacaan;
  public String bacaan_arabic;
  public String bacaan_latin;
  public String bacaan_terjemahan;
  /**
   * Two separate slots rather than a list, so a third value has no place without a new field, a
   * new constructor parameter and a new accessor pair.
   */
  public String bacaan_keterangan_1;
  public String bacaan_keterangan_2;

  /**
   * Parameters follow the field declaration order one for one, and five of the seven are Strings
   * in a row, so swapping two String arguments compiles and silently stores text in the wrong
   * field.
   */
  public DzikirDetail(int id, int id_bacaan, String bacaan_arabic, String bacaan_latin, String bacaan_terjemahan, String bacaan_keterangan_1, String bacaan_keterangan_2) {
    this.id = id;
    this.id_bacaan = id_bacaan;
    this.bacaan_arabic = bacaan_arabic;
    this.bacaan_latin = bacaan_latin;
    this.bacaan_terjemahan = bacaan_terjemahan;
    this.bacaan_keterangan_1 = bacaan_keterangan_1;
    this.bacaan_keterangan_2 = bacaan_keterangan_2;
  }

  public String getBacaan_arabic() {
    return bacaan_arabic;
  }

  public String getBacaan_keterangan_1() {
    return bacaan_keterangan_1;
  }

  public String getBacaan_keterangan_2() {
    return bacaan_keterangan_2;
  }

  public String getBacaan_latin() {
    return bacaan_latin;
  }

  public String getBacaan_terjemahan() {
    return bacaan_terjemahan;
  }

  public int getId() {
    return id;
  }

  public int getId_bacaan() {
    return id_bacaan;
  }

  public void setBacaan_arabic(String bacaan_arabic) {
    this.bacaan_arabic = bacaan_arabic;
  }

  public void setBacaan_keterangan_1(String bacaan_keterangan_1) {
    this.bacaan_keterangan_1 = bacaan_keterangan_1;
  }

  public void setBacaan_keterangan_2(String bacaan_keterangan_2) {
    this.bacaan_keterangan_2 = bacaan_keterangan_2;
  }

  public void setBacaan_latin(String bacaan_latin) {
    this.bacaan_latin = bacaan_latin;
  }

  public void setBacaan_terjemahan(String bacaan_terjemahan) {
    this.bacaan_terjemahan = bacaan_terjemahan;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setId_bacaan(int id_bacaan) {
    this.id_bacaan = id_bacaan;
  }
}
