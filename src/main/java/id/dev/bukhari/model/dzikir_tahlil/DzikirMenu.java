/*
 * Pairs an int id with a bacaan_dzikir_menu string, and whether DzikirDetail.id_bacaan refers to
 * this id is decided outside this class.
 */
package id.dev.bukhari.model.dzikir_tahlil;

public class DzikirMenu {

  public int id;
  public String bacaan_dzikir_menu;

  public DzikirMenu(int id, String bacaan_dzikir_menu) {
    this.id = id;
    this.bacaan_dzikir_menu = bacaan_dzikir_menu;
  }

  public String getBacaan_dzikir_menu() {
    return bacaan_dzikir_menu;
  }

  public int getId() {
    return id;
  }

  public void setBacaan_dzikir_menu(String bacaan_dzikir_menu) {
    this.bacaan_dzikir_menu = bacaan_dzikir_menu;
  }

  public void setId(int id) {
    this.id = id;
  }
}
