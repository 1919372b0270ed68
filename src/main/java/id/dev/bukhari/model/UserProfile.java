/*
 * Carries a user's uid, email, premium flag and premium end date as plain mutable fields. They are
 * filled all at once by the four-argument constructor, or one by one through the setters after the
 * empty constructor.
 */
package id.dev.bukhari.model;

public class UserProfile {

    public String user_uid;
    public String user_email;
    /**
     * Kept as text, and nothing here parses or checks its format.
     */
    public String user_premium_enddate;
    /**
     * Boxed Boolean, so it can be null, for example after the no-argument constructor, and
     * unboxing it in an if or a boolean assignment then throws NullPointerException.
     */
    public Boolean user_premium;

    public UserProfile() {
    }

    /**
     * The premium flag comes before the end date here, while the fields declare the end date
     * first.
     */
    public UserProfile(String user_uid, String user_email, Boolean user_premium, String user_premium_enddate) {
        this.user_uid = user_uid;
        this.user_email = user_email;
        this.user_premium = user_premium;
        this.user_premium_enddate = user_premium_enddate;
    }

    public String getUser_email() {
        return user_email;
    }

    public Boolean getUser_premium() {
        return user_premium;
    }

    public String getUser_premium_enddate() {
        return user_premium_enddate;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_premium(Boolean user_premium) {
        this.user_premium = user_premium;
    }

    public void setUser_premium_enddate(String user_premium_enddate) {
        this.user_premium_enddate = user_premium_enddate;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }
}
