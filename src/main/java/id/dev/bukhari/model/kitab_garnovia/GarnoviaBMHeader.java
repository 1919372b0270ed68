/*
 * Holds folder_id, folder_name and folder_create_date, all Strings, set together by the one
 * constructor in field order. There is no no-argument constructor, so each instance starts with
 * exactly the three values passed, which may be null.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaBMHeader {

  public String folder_id;
  public String folder_name;
  public String folder_create_date;

  public GarnoviaBMHeader(String folder_id, String folder_name, String folder_create_date) {
    this.folder_id = folder_id;
    this.folder_name = folder_name;
    this.folder_create_date = folder_create_date;
  }

  public String getFolder_create_date() {
    return folder_create_date;
  }

  public String getFolder_id() {
    return folder_id;
  }

  public String getFolder_name() {
    return folder_name;
  }

  public void setFolder_create_date(String folder_create_date) {
    this.folder_create_date = folder_create_date;
  }

  public void setFolder_id(String folder_id) {
    this.folder_id = folder_id;
  }

  public void setFolder_name(String folder_name) {
    this.folder_name = folder_name;
  }
}
