/*
 * Holds the same id, id_imam, bab_indonesia and tema_indonesia as GarnoviaBMBab, plus a
 * create_date and a folder_id string. The two classes share no supertype, so values must be copied
 * field by field between them.
 */
package id.dev.bukhari.model.kitab_garnovia;

public class GarnoviaBMDetail {

  /**
   * A String, unlike LastRead's long create_date, so sorting these by date compares text, not
   * numbers.
   */
  public String create_date;
  /**
   * Has the same name and type as GarnoviaBMHeader.folder_id, so joining the two is left to
   * callers, and as Strings they must be compared with equals, not ==.
   */
  public String folder_id;
  public String id_imam;
  public int id;
  public String bab_indonesia;
  public String tema_indonesia;

  public GarnoviaBMDetail(String create_date, String folder_id, String id_imam, int id, String bab_indonesia, String tema_indonesia) {
    this.create_date = create_date;
    this.folder_id = folder_id;
    this.id_imam = id_imam;
    this.id = id;
    this.bab_indonesia = bab_indonesia;
    this.tema_indonesia = tema_indonesia;
  }

  public String getBab_indonesia() {
    return bab_indonesia;
  }

  public String getCreate_date() {
    return create_date;
  }

  public String getFolder_id() {
    return folder_id;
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

  public void setCreate_date(String create_date) {
    this.create_date = create_date;
  }

  public void setFolder_id(String folder_id) {
    this.folder_id = folder_id;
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
