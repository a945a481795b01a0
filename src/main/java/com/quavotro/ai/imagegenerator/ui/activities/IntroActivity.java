/*
 * Shows one intro page at a time: currentPage indexes the intro_pages string array, and the next
 * button's listener receives this activity to advance it. The picture card is adjusted through a
 * post, so the work runs after the card has been laid out.
 */
package com.quavotro.ai.imagegenerator.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.b_2;

import com.quavotro.ai.imagegenerator.R;

import app.listeners.MultiClickListener;
import intro.IntroPage;

/**
 * First-run intro: three pages; MultiClickListener kind 1 steps through them and then opens
 * MainActivity with the intro flag set.
 */
public class IntroActivity extends Activity {
    /**
     * Starts at 0, the first entry of intro_pages; it must stay below that array's length or
     * showPage throws.
     */
    public int currentPage;
    public IntroPage page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        page = new IntroPage(findViewById(R.id.card), findViewById(R.id.image));
        findViewById(R.id.nextButton).setOnClickListener(new MultiClickListener(this, 1));
        showPage();
    }

    /** Shows page currentPage: its text, and the picture card squared once laid out. */
    public final void showPage() {
        ((TextView) findViewById(R.id.pageText)).setText(getResources().getStringArray(R.array.intro_pages)[currentPage]);
        page.card.post(new b_2(page, 12));
    }
}
