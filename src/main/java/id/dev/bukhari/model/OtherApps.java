/*
 * Pairs an int id with a name string, and because equals is Object's identity check, two instances
 * with the same id are not equal.
 */
package id.dev.bukhari.model;

public class OtherApps {

  public int id;
  public String app_name;

  public OtherApps(int id, String app_name) {
    this.id = id;
    this.app_name = app_name;
  }

  public String getApp_name() {
    return app_name;
  }

  public int getId() {
    return id;
  }

  public void setApp_name(String app_name) {
    this.app_name = app_name;
  }

  public void setId(int id) {
    this.id = id;
  }
}
