/*
 * Shows the answers of one UAS collection as swipeable pages. onCreate reads the collection id and
 * the start position from the intent, and the endpoint settings from preferences. loadWithFallback
 * then fetches the list with data_type=1, first from the main host and, if that fails, from the
 * drc host. A successful parse fills answers, and setupPager builds a fresh AnswerPagerAdapter
 * that makes one PlaceholderFragment per entry, each rendering its question and answer as HTML. If
 * both hosts fail, the pager is hidden and the error layout is shown, whose refresh button
 * restarts the same sequence.
 */
package id.dev.bukhari.activity.buku_uas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.Volley;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import core.util.text.url.UrlUtils;

import app.common.HadithUtils;
import app.common.PreferenceManager;
import app.listener.uas.JawabanPageListener;

import id.dev.bukhari.R;
import id.dev.bukhari.libs.base.BaseMenuActivity;
import id.dev.bukhari.model.buku_uas.UAS_Jawaban;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UASJawabanActivity extends BaseMenuActivity {

	public Activity activity = this;
	/**
	 * Backing list for AnswerPagerAdapter; each successful response clears and refills it before
	 * setupPager runs, so getCount and getItem read the current data.
	 */
	public List<UAS_Jawaban> answers = new ArrayList<>();
	@BindView(R.id.viewPager)
	public ViewPager viewPager;
	public AnswerPagerAdapter pagerAdapter;
	public Intent intent;
	public Bundle extras;
	/**
	 * question and answer, like answerId, are overwritten for each parsed entry, so after a load
	 * they hold the last entry's values.
	 */
	public String uasId, mainUrl, drcUrl, appsId, sessionParam, urlUas, question, answer;
	public int answerId;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.title_toolbar)
	public TextView titleToolbar;
	/**
	 * Page the pager opens on: the saved "last_position_uas" value, or idPosition from the intent
	 * when the saved value is 0.
	 */
	public int lastPosition;
	public int idPosition;
	@BindView(R.id.ad_container)
	public FrameLayout adContainer;
	public HadithUtils adHelper;
	@BindView(R.id.layout_error_connection)
	public LinearLayout layoutErrorConnection;
	@BindView(R.id.btn_refresh)
	public TextView btnRefresh;
	public PreferenceManager prefs;
	/**
	 * loadAnswers calls onSuccess after the whole result list parses, and onFailure on a JSON or
	 * network error.
	 */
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
		setContentView(R.layout.activity_uas_jawaban);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		// getSupportActionBar is non-null only because setSupportActionBar ran just before, and
		// the toolbar field itself is set by ButterKnife.bind.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);


		adHelper = new HadithUtils();
		prefs = new PreferenceManager(activity);

		intent = getIntent();
		extras = intent.getExtras();
		uasId = extras.getString("id");
		// id_position must be a decimal string; Integer.valueOf throws NumberFormatException for
		// anything else, including a missing key.
		idPosition = Integer.valueOf(extras.getString("id_position"));

		// Needs both uasId and the bound titleToolbar, so it must run after ButterKnife.bind and
		// the extras read.
		updateTitle();

		mainUrl = prefs.getConfigString("main_url");
		drcUrl = prefs.getConfigString("drc_url");
		StringBuilder params = new StringBuilder();
		UrlUtils.appendDateSession(prefs, "url_date_session", params, "&ver=");
		sessionParam = UrlUtils.getSessionParam(prefs, "confabdul_somad", params);
		appsId = prefs.getConfigString("apps_id");
		urlUas = prefs.getConfigString("url_uas");

		// Example: a saved value of 0 with id_position "4" opens page 4, while a saved value of 7
		// opens page 7 whatever the intent says.
		if (prefs.getInt2("last_position_uas") == 0) {
			lastPosition = idPosition;
		} else {
			lastPosition = prefs.getInt2("last_position_uas");
		}
		// --- Ads ---
		adHelper.loadAd(activity, getString(R.string.banner_ad_uas), null, adContainer, null, null, null);
		// Starts the asynchronous fetch; the pager gets an adapter only once a response parses.
		loadWithFallback();
		toolbar.setNavigationOnClickListener(view -> finish());
	}

	/**
	 * Builds the URL from the chosen host, the configured url_uas path and the query parameters;
	 * for uasId "2" the query ends "&data_type=1&id_uas=2". fromDrc true selects drcUrl and false
	 * selects mainUrl.
	 */
	public void loadAnswers(LoadCallback callback, Boolean fromDrc) {
        String baseUrl = fromDrc ? drcUrl : mainUrl;
        String requestUrl = UrlUtils.buildBaseUrl(baseUrl, "v1/")
				.append(urlUas).append("?apps_id=").append(appsId).append(sessionParam)
				.append("&data_type=1&id_uas=").append(uasId)
				.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, requestUrl,
				response -> {
					try {
						JSONObject jsonObject = new JSONObject(response);
						JSONArray jsonArray = jsonObject.getJSONArray("result");
						// Each answer replaces the pages, so a refresh or the drc retry repeats none.
						answers.clear();
						// Each entry needs string fields "id", "pertanyaan" and "jawaban". A bad
						// entry logs with "-1-" and ends this answer as a failure.
						for (int i = 0; i < jsonArray.length(); i++) {
							try {
								JSONObject obj = jsonArray.getJSONObject(i);
								answerId = Integer.valueOf(obj.getString("id"));
								question = obj.getString("pertanyaan");
								answer = obj.getString("jawaban");

								UAS_Jawaban item = new UAS_Jawaban(answerId, question, answer);
								answers.add(item);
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
						// Reached when the body is not a JSON object or has no "result" array;
						// this case is logged with "-2-".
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
					// A Volley network or HTTP error, logged with "-3-" so the three failure kinds
					// can be told apart in the log_error event.
					callback.onFailure();
					String messageLogs = error.getMessage() == null
							? UrlUtils.appendLogMessage(new StringBuilder(), baseUrl, "-3-", "Error not have description").toString()
							: baseUrl + "-3-" + error.getMessage();
					adHelper.logButtonClick(activity, "log_error", urlUas, messageLogs);
				});
        // A new Volley queue is created for each call. Volley delivers both callbacks on the main
        // thread, which lets them update views directly.
        Volley.newRequestQueue(activity).add(stringRequest);
	}

    /**
     * Replaces any previous adapter with a new one over the current answers. ViewPager clamps
     * lastPosition into 0..count-1, so a saved position past the end lands on the last page.
     */
    public void setupPager() {
		pagerAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
		viewPager.setVisibility(View.VISIBLE);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(lastPosition);
	}

	/**
	 * Shows the wait dialog, then tries the main host and, only if that fails, the drc host; every
	 * ending path dismisses the dialog, and each success adds a page listener.
	 */
	public void loadWithFallback() {
		adHelper.showLoading(activity, getString(R.string.dialog_wait_message));
		loadAnswers(new LoadCallback() {
			@Override
			public void onSuccess() {
				setupPager();
				viewPager.addOnPageChangeListener(new JawabanPageListener(UASJawabanActivity.this));
				adHelper.dismissProgress();
			}

			@Override
			public void onFailure() {
				loadAnswers(new LoadCallback() {
					@Override
					public void onSuccess() {
						setupPager();
						viewPager.addOnPageChangeListener(new JawabanPageListener(UASJawabanActivity.this));
						adHelper.dismissProgress();
					}

					@Override
					public void onFailure() {
						// Both hosts failed, so the pager is hidden and the error layout with the
						// refresh button takes its place.
						viewPager.setVisibility(View.GONE);
						layoutErrorConnection.setVisibility(View.VISIBLE);
						adHelper.dismissProgress();
					}
				}, true);
			}
		}, false);
	}

	@OnClick(R.id.btn_refresh)
	void onViewClicked() {
		loadWithFallback();
		// Hiding the error layout after starting the load is enough, since the callbacks run later
		// on the main thread and can show it again.
		layoutErrorConnection.setVisibility(View.GONE);	}

	/**
	 * One pager page; it expects the "pertanyaan" and "jawaban" string arguments set by
	 * AnswerPagerAdapter.getItem.
	 */
	public static class PlaceholderFragment extends Fragment {

		public HadithUtils adHelper;
		@BindView(R.id.webview)
		public WebView webview;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.item_uas_jawaban, container, false);
		ButterKnife.bind(this, rootView);
		adHelper = new HadithUtils();
		webview.getSettings().setDefaultTextEncodingName("utf-8");
		String question = this.getArguments().getString("pertanyaan");
		// Plain newlines would collapse in HTML, so they become <br>. A missing "jawaban" argument
		// makes replace throw.
		String answer = this.getArguments().getString("jawaban").replace("\n", "<br>");

		webview.setVerticalScrollBarEnabled(false);
		String webviewText = adHelper.buildQuestionHtml(getContext(), question, answer);
		webviewText += "</body></html>";
		// The markup is passed as a string with an explicit UTF-8 encoding so that non-ASCII text
		// renders correctly.
		webview.loadDataWithBaseURL(null, webviewText, "text/html", "UTF-8", null);

	// Returning true consumes the long press, so the WebView's own long-press handling, such as
	// text selection, does not start.
	webview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		return rootView;
		}
	}

	/**
	 * A non-static inner class, so it can read the activity's answers list.
	 */
	public class AnswerPagerAdapter extends FragmentStatePagerAdapter {
		public AnswerPagerAdapter(FragmentManager fm) {
			// With this behavior only the visible page's fragment is resumed; its neighbours stay
			// in the started state.
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public Fragment getItem(final int position) {
			String question = answers.get(position).getPertanyaan();
			String answer = answers.get(position).getJawaban();

			Fragment fragment = new PlaceholderFragment();
			Bundle bundle = new Bundle();
			bundle.putString("pertanyaan", question);
			bundle.putString("jawaban", answer);
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public int getCount() {
			return answers.size();
		}
	}


	/**
	 * Maps uasId "1", "2" and "3" to fixed titles and any other id to a default title; uasId must
	 * not be null.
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

}
