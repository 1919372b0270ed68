/*
 * Pairs a menu id with its display name. The fields are public, so the getters are not the only
 * way to read or change them.
 */
package id.dev.bukhari.model.dzikir_tahlil;

/**
 * One tahlil menu: its id and its name, as the menu list shows them.
 */
public class TahlilMenu {

  public int id_menu;
  public String nama_menu;

  public TahlilMenu(int id_menu, String nama_menu) {
    this.id_menu = id_menu;
    this.nama_menu = nama_menu;
  }

  public int getId_menu() {
    return id_menu;
  }

  public String getNama_menu() {
    return nama_menu;
  }
}
