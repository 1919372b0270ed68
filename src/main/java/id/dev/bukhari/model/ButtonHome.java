/*
 * Holds one entry's int image value, name string and int id as public mutable fields, and the
 * setters store any value without checks.
 */
package id.dev.bukhari.model;

public class ButtonHome {

    public String btn_name;
    public int btn_id;
    public int btn_image;

    /**
     * Arguments come image first, then name, then id, not in field order: new ButtonHome(5, "x",
     * 2) stores btn_image 5 and btn_id 2.
     */
    public ButtonHome(int btn_image, String btn_name, int btn_id) {
        this.btn_image = btn_image;
        this.btn_name = btn_name;
        this.btn_id = btn_id;
    }
    
    public int getBtn_id() {
        return btn_id;
    }

    public int getBtn_image() {
        return btn_image;
    }

    public String getBtn_name() {
        return btn_name;
    }

    public void setBtn_id(int btn_id) {
        this.btn_id = btn_id;
    }

    public void setBtn_image(int btn_image) {
        this.btn_image = btn_image;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }
}
