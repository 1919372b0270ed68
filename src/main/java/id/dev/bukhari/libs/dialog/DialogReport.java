/*
 * Lets a user report a problem with one module item, then posts the report to a remote endpoint
 * with Volley. onCreate binds views, creates the helper and preferences, reads the signed-in user
 * and shows the module's title. sendReport builds the URL and form fields from public fields that
 * the caller must fill first, and reports the outcome through ReportCallback. finishWithThanks is
 * a ready-made close-and-thank step for the success path.
 */
package id.dev.bukhari.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogReport extends Dialog
{

    public Context context;
    /**
     * Sent as detail_report_1 and detail_report_2. sendReport reads these fields, not the edit
     * texts, so the text must be copied in first.
     */
    public String detailReport1,detailReport2;
    public HadithUtils helper;
    public PreferenceManager prefs;
    public FirebaseAuth auth;
    public FirebaseUser user;

    public int modulId;
    public String attrId;
    /**
     * URL parts that sendReport joins; nothing in this class sets them.
     */
    public String baseUrl,urlPath,appsId,urlSuffix;
    public String userEmail;

    @BindView(R.id.txt_modul_name)
    public TextView txtModulName;

    @BindView(R.id.edit_text_detail_report_1)
    public EditText editTextDetailReport1;

    @BindView(R.id.edit_text_detail_report_2)
    public EditText editTextDetailReport2;

    /**
     * Closes any progress dialog and ignores a failure there, then dismisses the dialog and thanks
     * the user.
     */
    public static void finishWithThanks(DialogReport dialogReport) {
        try {dialogReport.helper.dismissProgress(); }catch (Exception e){}
        dialogReport.dismiss();
        Toast.makeText(dialogReport.context, "Terima kasih untuk laporan yang anda berikan", Toast.LENGTH_SHORT).show();
    }

    /**
     * sendReport calls one of these per response: onSuccess when every result entry parses,
     * onError otherwise.
     */
    public interface ReportCallback {
        void onSuccess();
        void onError();
    }
    /**
     * onCreate must have run first, since this uses helper and user.
     */
    public void sendReport(ReportCallback callback){
        helper.logButtonClick(context,"log_report","btn_report_bottom",helper.getKitabTitle(modulId)+"/"+ attrId);


            // Placeholder that is sent when no user is signed in.
            userEmail = "user@mail.example";

            if (user != null) {
                userEmail = user.getEmail();
            }

            // Example: baseUrl "h/", urlPath "r", appsId "5", urlSuffix "&t=" and time 1700 give
            // "h/r?apps_id=5&t=1700". The time part changes on each call.
            String url_report = baseUrl+ urlPath +"?apps_id="+ appsId + urlSuffix+String.valueOf(System.currentTimeMillis());

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url_report, response -> {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // Each entry must be an object with a string log_process; the first one that
                    // is not stops the loop with onError. An empty array still counts as success.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String log_process = object.getString("log_process");
                        } catch (JSONException e) {
                            callback.onError();
                            return;
                        }
                    }
                } catch (JSONException e) {
                    callback.onError();
                    return;
                }
                callback.onSuccess();
            }, error -> callback.onError()) {

                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("apps_num_id", context.getPackageName());
                    params.put("modul_id", String.valueOf(modulId));
                    params.put("attr_id", attrId);
                    params.put("user_id", userEmail);
                    params.put("detail_report_1", detailReport1);
                    params.put("detail_report_2", detailReport2);
                    return params;
                }
            };
            // A new request queue is created for each report.
            Volley.newRequestQueue(getContext()).add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_modul_report);

        ButterKnife.bind(this);

        helper = new HadithUtils();
        prefs = new PreferenceManager(context);

        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        // The title comes from modulId, which the constructor sets.
        txtModulName.setText(helper.getKitabTitle(modulId));
    }

    public DialogReport(Context context ,int modulId, String attrId)
    {
        super(context);
        this.context = context;
        this.modulId = modulId;
        this.attrId = attrId;
    }
}
