/*
 * onCreate first passes two gates, a stored boolean and the active network, and when either fails
 * it redirects and finishes before anything else is built. Past them it opens app_database, wires
 * the home buttons, fills a two-column grid of sample prompts, starts the button pulse and an
 * update check, and, for non-premium users, begins the consent step with a banner loader as its ad
 * callback. onResume starts MainRunnable 0 on a thread once the database exists, and onBackPressed
 * picks between a review request, finishing and two offers.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.emoji2.text.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.m_2;
import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.customads.AdUnitIdSource;
import com.quavotro.ai.imagegenerator.database.AppDatabase;

import java.util.ArrayList;

import adapter.OptionListAdapter;
import app.consent.AgeDateSetListener;
import app.consent.CancelAction;
import app.consent.ConsentManager;
import app.listeners.BannerAdLoader;
import app.listeners.MainClickListener;
import app.listeners.MainRunnable;
import app.prefs.FlagPrefs;
import bindings.LayoutBinding;
import dbutil.RoomHelper;
import review.ReviewFlow;
import reviews.ReviewService;
import rows.SampleItem;
import storage.RoomBuilder;
import ui.dialog.DiscountDialog;
import ui.dialog.DonateDialog;
import ui.dialog.LanguageDialog;
import update.AppUpdateHelper;

/**
 * Launcher and home screen. Sends a first start to the intro and an offline start to the
 * no-internet screen; otherwise shows the create buttons, the pending-generations button, the
 * sample prompts and, without premium, the consent flow and the banner.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /** MainActivity's view binding: its content views. */
    public static final class Binding {
        public LayoutBinding content;
    }

    public final Binding binding = new Binding();
    public AppDatabase database;
    public AdUnitIdSource adUnitIds;
    public t_2 bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The boolean defaults to false, so an unset value leads to IntroActivity; finish and
        // return keep the home screen from being built behind it.
        if (!getSharedPreferences("i2vK0jS9mw", MODE_PRIVATE).getBoolean("WdOOgTerxG", false)) {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
            return;
        }
        // getActiveNetworkInfo returns null when no network is active, so both null and a
        // not-connected network count as offline.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            startActivity(new Intent(this, NoInternetActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        binding.content = new LayoutBinding(this);
        // Uses the same database name as ProcessingActivity, so both screens open one database
        // file.
        RoomBuilder builder = RoomHelper.databaseBuilder(this, AppDatabase.class, "app_database");
        builder.applyDefaults();
        database = (AppDatabase) builder.build();

        findViewById(R.id.premiumButton).setOnClickListener(new MainClickListener(this, 0));
        binding.content.processingButton.setOnClickListener(new MainClickListener(this, 1));
        findViewById(R.id.textButton).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.imageButton).setOnClickListener(new MainClickListener(this, 3));
        // The language and about buttons share this activity's onClick, which tells them apart by
        // view id.
        findViewById(R.id.languageButton).setOnClickListener(this);
        findViewById(R.id.aboutButton).setOnClickListener(this);

        ArrayList<SampleItem> samples = new ArrayList<>();
        for (String prompt : getResources().getStringArray(R.array.sample_prompts)) {
            samples.add(new SampleItem(R.drawable.intro2, prompt));
        }
        RecyclerView sampleList = findViewById(R.id.sampleList);
        sampleList.setNestedScrollingEnabled(false);
        sampleList.setLayoutManager(new GridLayoutManager(this, 2));
        sampleList.setAdapter(new OptionListAdapter(this, samples, 0));
        // The list takes focus when filled and scrolls the page down; scroll back to the top.
        binding.content.scrollView.post(new MainRunnable(this, 1));
        animatePulse();

        AppUpdateHelper updateHelper = new AppUpdateHelper();
        updateHelper.getAppUpdateInfo().b(new m_2(this, 0, updateHelper));

        if (!new FlagPrefs(this).isFlagSet()) {
            adUnitIds = new AdUnitIdSource();
            ConsentManager consent = new ConsentManager(this);
            consent.adCallback = new BannerAdLoader(this);
            // The stored status defaults to Unspecified, and only that value opens the date
            // picker, preset to year 2000, month index 0, day 1; any other stored value goes
            // straight to the consent form.
            consent.ageStatus = consent.prefs.getString("f8mtQCXyht", "Unspecified");
            if (consent.ageStatus.equals("Unspecified")) {
                DatePickerDialog picker = new DatePickerDialog(this, new AgeDateSetListener(consent), 2000, 0, 1);
                picker.setOnCancelListener(new CancelAction(consent, 0));
                picker.show();
            } else {
                consent.loadConsentForm();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // database stays null when onCreate returned early, and the background work is then
        // skipped.
        if (database != null) {
            new Thread(new MainRunnable(this, 0)).start();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the about button is matched by id; any other view sent here, which is the language
        // button, opens the language dialog.
        if (view.getId() == R.id.aboutButton) {
            startActivity(new Intent(this, AboutActivity.class));
        } else {
            LanguageDialog dialog = new LanguageDialog(this);
            dialog.setOnCancelListener(new CancelAction(this, 1));
            dialog.show();
        }
    }

    /**
     * Leaving asks for a rating until the rate counter reaches 10 (rated, or asked ten times);
     * then a user without premium gets the discount and donate offers in turn.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences("ZiKEfTdes0", MODE_PRIVATE);
        // Example: with the counter at 3 a review flow is requested and the screen stays open; at
        // 10 or more the later branches apply.
        if (prefs.getInt("tPWJY3IX4b", 0) < 10) {
            ReviewService service = new ReviewService();
            service.requestReviewFlow().a(new m_2(new ReviewFlow(this), 0, service));
        } else if (new FlagPrefs(this).isFlagSet()) {
            finish();
        } else if (prefs.getInt("yWuSEDmM0r", 0) % 2 == 0) {
            new DiscountDialog(this).show();
        } else {
            new DonateDialog(this).show();
        }
    }

    /** Shrinks the create buttons; MainRunnable 2 grows them back and calls this again. */
    public final void animatePulse() {
        // Each shrink takes 1000 ms and ends at 95% scale and 80% alpha.
        binding.content.animatedLayout.animate().scaleX(0.95f).scaleY(0.95f).alpha(0.8f)
                .setDuration(1000L).withEndAction(new MainRunnable(this, 2));
    }
}
