/*
 * Holds an email and a purchase token string together, and no field is checked, so null or empty
 * values pass through as given.
 */
package id.dev.bukhari.model;

public class UserPurchase {

    public String purchase_email;
    public String purchase_token;

    /**
     * Leaves both fields null until the setters or direct field writes fill them.
     */
    public UserPurchase() {
    }

    public UserPurchase(String purchase_email, String purchase_token) {
        this.purchase_email = purchase_email;
        this.purchase_token = purchase_token;
    }

    public String getPurchase_email() {
        return purchase_email;
    }

    public String getPurchase_token() {
        return purchase_token;
    }

    public void setPurchase_email(String purchase_email) {
        this.purchase_email = purchase_email;
    }

    public void setPurchase_token(String purchase_token) {
        this.purchase_token = purchase_token;
    }
}
