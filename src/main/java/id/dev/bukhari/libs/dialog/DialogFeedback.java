/*
 * Titleless dialog with a feedback text box and a send button. onCreate binds the views and reads
 * the current auth user. sendFeedback then POSTs the feedback with the user's email to a URL built
 * from baseUrl, endpoint, appsId and queryParam, and reports the outcome through FeedbackCallback.
 * onFeedbackSent closes the progress, dismisses the dialog and thanks the user. feedbackDetail and
 * the URL parts must be set before sending.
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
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

public class DialogFeedback extends Dialog {

  @BindView(R.id.btn_send_feedback)
  public TextView btnSendFeedback;

  @BindView(R.id.edit_text_feedback)
  public EditText editTextFeedback;

  public PreferenceManager preferences;

  public HadithUtils helper;

  public FirebaseAuth firebaseAuth;
  /**
   * Read once in onCreate, so sendFeedback sees the user as of the moment the dialog was created.
   */
  public FirebaseUser firebaseUser;

  public String userId;
  public String feedbackDetail;

  public String baseUrl, endpoint, queryParam, appsId;

  public Context context;

  public DialogFeedback(Context context) {
    super(context);
    this.context = context;
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_feedback);

    ButterKnife.bind(this);

    helper = new HadithUtils();

    preferences = new PreferenceManager(context);

    firebaseAuth = FirebaseAuth.getInstance();
    firebaseUser = firebaseAuth.f;
  }

  public void sendFeedback(FeedbackCallback callback) {
    // Without a user a fixed guest id is sent; with a user, the account email is used.
    userId = "guest@mail.example";
    if (firebaseUser != null) {
      userId = firebaseUser.getEmail();
    }

    // The current millisecond time is appended after queryParam, so with appsId A and queryParam Q
    // the URL ends in ?apps_id=AQ followed by the clock value, and it differs on each call.
    String url = baseUrl+endpoint + "?apps_id=" + appsId + queryParam + String.valueOf(System.currentTimeMillis());

    // method 1 is POST
    StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        JSONObject jsonObject;
        JSONObject jsonResponse;
        JSONArray jsonArray;

        try {
          jsonObject = new JSONObject(response);
          // A body that is not JSON, or that has no result array, goes to onError.
          jsonArray = jsonObject.getJSONArray("result");

          // Every element must be an object with a string log_process; the first element that is
          // not stops the loop with onError. An empty array goes straight to onSuccess.
          for (int i = 0; i < jsonArray.length(); i++) {
            try {
              jsonResponse = jsonArray.getJSONObject(i);
              String log_process = jsonResponse.getString("log_process");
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
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Network and HTTP failures report onError, so onSuccess runs only after a body has been
        // parsed.
        callback.onError();
      }
    }) {
      @Override
      public Map<String, String> getParams() {
        // Sent as form fields in the POST body, with the package name as the app id.
        Map<String, String> params = new HashMap<>();
        params.put("apps_num_id", DialogFeedback.this.context.getPackageName());
        params.put("user_id", DialogFeedback.this.userId);
        params.put("detail_feedback", DialogFeedback.this.feedbackDetail);
        return params;
      }
    };

    // A new request queue is created for each send.
    Volley.newRequestQueue(getContext()).add(request);
  }

  /**
   * Closes the progress shown by helper, ignoring any exception it throws. It then
   * dismisses the dialog and shows the thank-you toast.
   */
  public static void onFeedbackSent(DialogFeedback dialogFeedback) {
    try {
      dialogFeedback.helper.dismissProgress();
    } catch (Exception ignored) {
    }
    dialogFeedback.dismiss();
    Toast.makeText(dialogFeedback.context, "Terima kasih untuk masukan yang telah anda berikan", Toast.LENGTH_SHORT).show();
  }

  /**
   * For each request, exactly one of these two methods is called.
   */
  public interface FeedbackCallback {
    void onSuccess();
    void onError();
  }
}
