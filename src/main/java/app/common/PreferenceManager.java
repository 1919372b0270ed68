/*
 * Wraps the my_properties SharedPreferences in typed getters and setters. It fetches the
 * preferences object again on each call and writes with commit, so each setter blocks until the
 * value is saved. Missing keys read as 0, false or "AHA". The apps_id key is special: putString
 * removes two suffixes built from the ads_mediation_applovin and ads_mediation_joox resources
 * before storing, and getConfigString appends them when the stored value lacks the applovin one.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.UrlUtils;

import id.dev.bukhari.R;

public class PreferenceManager {
    public Context context;
    public SharedPreferences preferences;

    public PreferenceManager(Context context){
        super();
        this.context = context;
    }

    public void putString(String Key, String Str){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only for apps_id, and only when the value contains "_69" plus the applovin string, is
        // that part removed, followed by any "_" plus the joox string. Every other key or value is
        // stored unchanged.
        editor.putString(Key, Key.equals("apps_id") && Str.contains(UrlUtils.newBuilder("_69").append(context.getString(R.string.ads_mediation_applovin)).toString()) ?
                Str.replace(UrlUtils.newBuilder("_69").append(context.getString(R.string.ads_mediation_applovin)).toString(), "").replace(UrlUtils.newBuilder("_").append(context.getString(R.string.ads_mediation_joox)).toString(), "")
                :
                Str
        );
        editor.commit();
    }

    public void putInt(String Key, int Value){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Key, Value);
        editor.commit();
    }

    public void putBoolean(String Key, Boolean Value){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(Key, Value);
        editor.commit();
    }

    public int getInt2(String Key){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        return preferences.getInt(Key, 0);
    }

    public Boolean getBoolean2(String Key){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        return preferences.getBoolean(Key, false);
    }

    /**
     * getInt, getBoolean and getString are aliases that delegate to getInt2, getBoolean2 and
     * getConfigString.
     */
    public int getInt(String Key){
        return getInt2(Key);
    }

    public Boolean getBoolean(String Key){
        return getBoolean2(Key);
    }

    public String getString(String Key){
        return getConfigString(Key);
    }

    public void setConfigBoolean(String Key, Boolean Value){
        putBoolean(Key, Value);
    }

    public void setConfigString(String Key, String Str){
        putString(Key, Str);
    }

    public String getConfigString(String Key){
        preferences = context.getSharedPreferences("my_properties", Context.MODE_PRIVATE);
        String Str = preferences.getString(Key, "AHA");

        // Appends "_", the joox string, "_69" and the applovin string in that order. putString
        // strips exactly these pieces, so saving the value read here stores the bare value again.
        if(Key == "apps_id" && !Str.contains(UrlUtils.newBuilder("_69").append(context.getString(R.string.ads_mediation_applovin)).toString())){
            new HadithUtils();
            Str = UrlUtils.startBuilderWith(Str,  "_").append(context.getString(R.string.ads_mediation_joox)).append("_").append(String.valueOf(69)).append(context.getString(R.string.ads_mediation_applovin)).toString();
        }
        return Str;
    }

}
