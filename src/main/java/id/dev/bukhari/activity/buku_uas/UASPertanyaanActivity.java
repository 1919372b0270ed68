/*
 * Lists the questions of one UAS collection. onCreate reads the collection id and the endpoint
 * settings. When the stored url_uas is the string "AHA", it first reads the real path from the
 * Firebase node config_modul/buku_uas and saves it; otherwise it goes straight to
 * loadWithFallback. The list is fetched with data_type=0 from the main host and, on failure, from
 * the drc host. Success builds a single-column RecyclerView and hides the shimmer placeholder,
 * while a double failure shows the error layout, whose refresh button reruns whichever step is
 * still needed.
 */
package id.dev.bukhari.activity.buku_uas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import core.util.text.url.UrlUtils;

import app.adapter.uas.UasQuestionAdapter;
import app.common.HadithUtils;
import app.common.PreferenceManager;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.buku_uas.UAS_Pertanyaan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UASPertanyaanActivity extends BaseMenuActivity {

	public Activity activity = this;
	/**
	 * Filled by loadQuestions and handed by reference to UasQuestionAdapter in setupList.
	 */
	public List<UAS_Pertanyaan> questions = new ArrayList<>();
	public RecyclerView.Adapter adapter;
	public Intent intent;
	public Bundle extras;
	/**
	 * question and questionId are overwritten for each parsed entry.
	 */
	public String uasId, mainUrl, drcUrl, appsId, sessionParam, question, urlUas;
	public int questionId;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.title_toolbar)
	public TextView titleToolbar;
	@BindView(R.id.recyclerview_pertanyaan_uas)
	public RecyclerView recyclerviewPertanyaanUas;
	@BindView(R.id.ad_container)
	public FrameLayout adContainer;
	public HadithUtils adHelper;
	@BindView(R.id.layout_error_connection)
	public LinearLayout layoutErrorConnection;
	@BindView(R.id.btn_refresh)
	public TextView btnRefresh;
	@BindView(R.id.shimmer_layout)
	public RelativeLayout shimmerLayout;
	public PreferenceManager prefs;

	public interface LoadCallback {
		void onSuccess();
		void onFailure();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uas_pertanyaan);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		adHelper = new HadithUtils();
		prefs = new PreferenceManager(activity);

		// --- Ads ---
		adHelper.loadAd(activity, getString(R.string.banner_ad_uas), getString(R.string.interstitial_ad_uas), adContainer, recyclerviewPertanyaanUas, null, null);

		intent = getIntent();
		extras = intent.getExtras();

		mainUrl = prefs.getConfigString("main_url");
		drcUrl = prefs.getConfigString("drc_url");
		StringBuilder params = new StringBuilder();
		UrlUtils.appendDateSession(prefs, "url_date_session", params, "&ver=");
		sessionParam = UrlUtils.getSessionParam(prefs, "confabdul_somad", params);
		appsId = prefs.getConfigString("apps_id");
		urlUas = prefs.getConfigString("url_uas");

		// The "id" extra selects both the title and the id_uas query value. It must be present,
		// since updateTitle calls equals on it.
		uasId = extras.getString("id");

		updateTitle();

		// Until a path has been fetched, url_uas holds "AHA" and the path must first come from
		// Firebase.
		if (urlUas.equals("AHA")) {
			fetchRemoteUrl();
		} else {
			loadWithFallback();
		}

		toolbar.setNavigationOnClickListener(view -> finish());
	}

	public void fetchRemoteUrl() {
		FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
		// A single-value read: the listener fires once with the current data and is then removed,
		// so repeated refreshes do not pile up listeners.
		firebaseDatabase.getReference().child("config_modul").child("buku_uas").addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onCancelled(DatabaseError databaseError) {
				//Failure
				adHelper.showCloseDialog(activity, 4);
				// Rewriting "AHA" keeps the marker, so a refresh or the next launch retries
				// Firebase.
				prefs.putString("url_uas", "AHA");
				String messageLogs = databaseError.getMessage() == null
						? "Error not have description"
						: databaseError.getMessage();
				adHelper.logButtonClick(activity, "log_error", "firebase_error", messageLogs);
				shimmerLayout.setVisibility(View.GONE);
				layoutErrorConnection.setVisibility(View.VISIBLE);
			}

			@Override
			public void onDataChange(DataSnapshot snapshot) {
				//Success
				urlUas = snapshot.child("url").getValue().toString();
				prefs.putString("url_uas", urlUas);
				loadWithFallback();
			}
		});
	}

	/**
	 * The same request as on the answers screen but with data_type=0; for uasId "3" the query ends
	 * "&data_type=0&id_uas=3". Each entry needs "id" and "pertanyaan". A bad entry logs "-1-", an
	 * unparseable body "-2-" and a network error "-3-".
	 */
	public void loadQuestions(LoadCallback callback, Boolean fromDrc) {
        String baseUrl = fromDrc ? drcUrl : mainUrl;
        String requestUrl = UrlUtils.buildBaseUrl(baseUrl, "v1/")
				.append(urlUas).append("?apps_id=").append(appsId).append(sessionParam)
				.append("&data_type=0&id_uas=").append(uasId)
				.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl,
				response -> {
					try {
						JSONObject jsonObject = new JSONObject(response);
						JSONArray jsonArray = jsonObject.getJSONArray("result");
						// Each answer replaces the list, so a refresh or the drc retry repeats no row.
						questions.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							try {
								JSONObject obj = jsonArray.getJSONObject(i);
								questionId = Integer.valueOf(obj.getString("id"));
								question = obj.getString("pertanyaan");

								UAS_Pertanyaan item = new UAS_Pertanyaan(questionId, question);
								questions.add(item);
							} catch (JSONException e) {
								callback.onFailure();
								e.printStackTrace();
								String messageLogs = e.getMessage() == null
										? baseUrl + "-1-Error not have description"
										: baseUrl + "-1-" + e.getMessage();
								adHelper.logButtonClick(activity, "log_error", urlUas, messageLogs);
								return;
							}
						}
					} catch (JSONException e) {
						callback.onFailure();
						e.printStackTrace();
						String messageLogs = e.getMessage() == null
								? UrlUtils.appendLogMessage(new StringBuilder(), baseUrl, "-2-", "Error not have description").toString()
								: UrlUtils.appendLogException(new StringBuilder(), baseUrl, "-2-", e).toString();
						adHelper.logButtonClick(activity, "log_error", urlUas, messageLogs);
						return;
					}
					callback.onSuccess();
				},
				error -> {
					callback.onFailure();
					String messageLogs = error.getMessage() == null
							? UrlUtils.appendLogMessage(new StringBuilder(), baseUrl, "-3-", "Error not have description").toString()
							: baseUrl + "-3-" + error.getMessage();
					adHelper.logButtonClick(activity, "log_error", urlUas, messageLogs);
				});
        // Volley runs the callbacks on the main thread, so setupList and the error branch can
        // change views directly.
        Volley.newRequestQueue(activity).add(stringRequest);
	}

	public void setupList() {
		recyclerviewPertanyaanUas.setHasFixedSize(true);
		// A span count of 1 makes the grid a single-column list.
		GridLayoutManager lLayout = new GridLayoutManager(activity, 1);
		recyclerviewPertanyaanUas.setLayoutManager(lLayout);
		adapter = new UasQuestionAdapter(activity, questions, uasId);
		adapter.notifyDataSetChanged();
		recyclerviewPertanyaanUas.setAdapter(adapter);
		// The shimmer is hidden only here or on failure, so it stays visible for the whole
		// request.
		shimmerLayout.setVisibility(View.GONE);
		recyclerviewPertanyaanUas.setVisibility(View.VISIBLE);
	}

	/**
	 * Tries mainUrl first and drcUrl only after that fails; the error layout appears only when
	 * both fail.
	 */
	public void loadWithFallback() {
		loadQuestions(new LoadCallback() {
			@Override
			public void onSuccess() {
				setupList();
			}

			@Override
			public void onFailure() {
				loadQuestions(new LoadCallback() {
					@Override
					public void onSuccess() {
						setupList();
					}

					@Override
					public void onFailure() {
						shimmerLayout.setVisibility(View.GONE);
						layoutErrorConnection.setVisibility(View.VISIBLE);
					}
				}, true);
			}
		}, false);
	}

	/**
	 * uasId must be non-null; unknown ids fall back to the default title.
	 */
	public final void updateTitle() {
		if (uasId.equals("1")) {
			titleToolbar.setText("Kajian Seputar Eldaza");
		} else if (uasId.equals("2")) {
			titleToolbar.setText("Kajian Seputar Qurban");
		} else if (uasId.equals("3")) {
			titleToolbar.setText("Kajian Seputar Ramadhan");
		} else {
			titleToolbar.setText("Ustadz Abdul Somad");
		}
	}

	@OnClick(R.id.btn_refresh)
	void onViewClicked() {
		// If the Firebase read failed earlier, url_uas is still "AHA", and the path fetch is
		// retried before any list request.
		if (urlUas.equals("AHA")) {
			fetchRemoteUrl();
		} else {
			loadWithFallback();
		}
		layoutErrorConnection.setVisibility(View.GONE);
		// The shimmer returns as the loading placeholder until a callback hides it again.
		shimmerLayout.setVisibility(View.VISIBLE);
	}

}
