/*
 * Hosts the tahlil and dzikir screens as two fragments that a bottom navigation bar switches
 * between in one container, with a banner and an exit interstitial handled by adHelper. onCreate
 * loads the ads, shows tahlil first and then attaches the nav listener; back and the toolbar's up
 * arrow both leave through exitWithAd. showFragment and currentFragment track which fragment sits
 * in the container.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.activity.dzikir_tahlil.fragment.DzikirFragment;
import id.dev.bukhari.activity.dzikir_tahlil.fragment.TahlilFragment;
import id.dev.bukhari.libs.base.BaseMenuActivity;

public class DzikirTahlilActivity extends BaseMenuActivity {

    @BindView(R.id.nav_view) public BottomNavigationView navView;
    @BindView(R.id.frame_container_dzikir_tahlil) public FrameLayout frameContainer;
    @BindView(R.id.ad_container) public FrameLayout adContainer;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    /**
     * Both fragment instances are made once and reused on every switch, so a tab comes back as the
     * same object.
     */
    public final Fragment tahlilFragment = new TahlilFragment();
    public final Fragment dzikirFragment = new DzikirFragment();
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    public Activity activity = this;
    /**
     * Starts as tahlilFragment though nothing is added yet; showFragment's first check also tests
     * the tag, so the first call still adds it.
     */
    public Fragment currentFragment = tahlilFragment;
    public InterstitialAd exitDialog;
    public HadithUtils adHelper;

    /**
     * Trace: the first call adds tahlil. Picking dzikir finds no "dzikir" tag, removes tahlil and
     * adds dzikir. Picking tahlil again, once that removal has run, finds its tag gone and adds it
     * anew; the else branch serves a fragment still registered under its tag.
     */
    public final void showFragment(Fragment fragment, String tag) {
        // Tapping the tab already shown keeps it.
        if (fragment == currentFragment && fragmentManager.findFragmentByTag(tag) != null) return;
        if (fragmentManager.findFragmentByTag(tag) == null){
            fragment.setArguments(new Bundle());
            // Removal happens only when one of the two tags is present, so the very first add
            // removes nothing.
            if (fragmentManager.findFragmentByTag("tahlil")!=null||fragmentManager.findFragmentByTag("dzikir")!=null) {
                fragmentManager.beginTransaction().remove(currentFragment).commit();
            }
            fragmentManager.beginTransaction().add(R.id.frame_container_dzikir_tahlil, fragment, tag).commit();
        } else {
            fragmentManager.beginTransaction().remove(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // Returning true marks the item selected; an unknown id returns false and
                    // leaves the selection as it was.
                    switch (item.getItemId()) {
                        case R.id.navigation_tahlil: showFragment(tahlilFragment, "tahlil"); break;
                        case R.id.navigation_dzikir: showFragment(dzikirFragment, "dzikir"); break;
                        default: return false;
                    }
                    return true;
                }
            };

    @Override
    public void onBackPressed() {
        // exitWithAd finishes the activity, after the ad when one is loaded.
        adHelper.exitWithAd(exitDialog, activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dzikir_tahlil);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adHelper = new HadithUtils();
        // Made before loadAd so the same interstitial is loaded there and later passed to
        // exitWithAd.
        exitDialog = new InterstitialAd(activity);
        adHelper.loadAd(activity, getString(R.string.banner_ad_dzikir), getString(R.string.interstitial_ad_dzikir),
                adContainer, null, null, exitDialog);
        showFragment(tahlilFragment, "tahlil");
        navView.setOnNavigationItemSelectedListener(navListener);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // If exitWithAd throws, the activity still closes through finish.
                try {
                    adHelper.exitWithAd(exitDialog, activity);
                } catch (Exception e){
                    finish();
                }
            }
        });
    }

}
