/*
 * Shows a dialog of 18 language rows plus OK and Cancel buttons, and marks the row that matches
 * the language code saved in the app's private SharedPreferences. onCreate inflates the layout,
 * resolves every row and check image through requireView into a LanguageBinding, and reads the
 * saved code. It then walks an if-chain that calls resetSelection, sets one selection flag and
 * puts a check drawable on that row's image. Finally it attaches a LanguageOptionListener, built
 * with this dialog and a distinct int code, to each row and to both buttons. The binding, the
 * preferences editor and the public selection flags are the state those listeners get through the
 * dialog reference.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavotro.ai.imagegenerator.R;
import com.quavotro.ai.imagegenerator.ui.activities.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import databinding.LanguageBinding;
import views.ViewFinder;

/**
 * The 18 boolean flags mirror the check marks: after onCreate at most one is true, because every
 * branch of the lookup chain clears all of them before setting its own.
 */
public final class LanguageDialog extends Dialog {

    public final Context context;
    public LanguageBinding binding;
    public SharedPreferences.Editor prefsEditor;

    public boolean
            selectedDefault,
            selectedEnglish,
            selectedSpanish,
            selectedPortuguese,
            selectedHindi,
            selectedGerman,
            selectedArabic,
            selectedRussian,
            selectedIndonesian,
            selectedJapanese,
            selectedTraditionalChinese,
            selectedSimplifiedChinese,
            selectedKorean,
            selectedFrench,
            selectedPersian,
            selectedSwedish,
            selectedTurkish,
            selectedItalian;

    /**
     * The activity is kept as the Context because onCreate later needs it to open
     * SharedPreferences, which the constructor itself never touches.
     */
    public LanguageDialog(MainActivity activity) {
        super(activity);
        this.context = activity;
    }


    /**
     * The order of steps matters here: the window feature must be requested before setContentView,
     * the binding must exist before resetSelection or any listener runs, and the saved code is
     * read only after both.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android rejects requestWindowFeature once content has been set, so this call has to stay
        // ahead of setContentView to drop the title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_language);

        //View binding
        View v = findViewById(R.id.cv_dialog_language_container);
        // Each lookup is scoped to the container view v, so a matching id outside the card is not
        // found and requireView throws instead.
        MaterialButton btnCancel = (MaterialButton) requireView(R.id.btn_dialoglanguage_cancel, v);
        MaterialButton btnOk = (MaterialButton) requireView(R.id.btn_dialoglanguage_ok, v);
        // The container itself has to be a card view
        MaterialCardView container = (MaterialCardView) v;
        // The arguments are positional: the two buttons, then 18 ImageViews and 18 FrameLayouts,
        // each group in alphabetical order of language. Swapping two views of the same type still
        // compiles but wires a row to the wrong language.
        binding = new LanguageBinding(btnCancel, btnOk,
                (ImageView) requireView(R.id.img_language_arabic, v),
                (ImageView) requireView(R.id.img_language_chinese_simplified, v),
                (ImageView) requireView(R.id.img_language_chinese_traditional, v),
                (ImageView) requireView(R.id.img_language_default, v),
                (ImageView) requireView(R.id.img_language_english, v),
                (ImageView) requireView(R.id.img_language_french, v),
                (ImageView) requireView(R.id.img_language_german, v),
                (ImageView) requireView(R.id.img_language_hindi, v),
                (ImageView) requireView(R.id.img_language_indonesian, v),
                (ImageView) requireView(R.id.img_language_italian, v),
                (ImageView) requireView(R.id.img_language_japanese, v),
                (ImageView) requireView(R.id.img_language_korean, v),
                (ImageView) requireView(R.id.img_language_persian, v),
                (ImageView) requireView(R.id.img_language_portuguese, v),
                (ImageView) requireView(R.id.img_language_russian, v),
                (ImageView) requireView(R.id.img_language_spanish, v),
                (ImageView) requireView(R.id.img_language_swedish, v),
                (ImageView) requireView(R.id.img_language_turkish, v),
                (FrameLayout) requireView(R.id.ly_language_arabic, v),
                (FrameLayout) requireView(R.id.ly_language_chinese_simplified, v),
                (FrameLayout) requireView(R.id.ly_language_chinese_traditional, v),
                (FrameLayout) requireView(R.id.ly_language_default, v),
                (FrameLayout) requireView(R.id.ly_language_english, v),
                (FrameLayout) requireView(R.id.ly_language_french, v),
                (FrameLayout) requireView(R.id.ly_language_german, v),
                (FrameLayout) requireView(R.id.ly_language_hindi, v),
                (FrameLayout) requireView(R.id.ly_language_indonesian, v),
                (FrameLayout) requireView(R.id.ly_language_italian, v),
                (FrameLayout) requireView(R.id.ly_language_japanese, v),
                (FrameLayout) requireView(R.id.ly_language_korean, v),
                (FrameLayout) requireView(R.id.ly_language_persian, v),
                (FrameLayout) requireView(R.id.ly_language_portuguese, v),
                (FrameLayout) requireView(R.id.ly_language_russian, v),
                (FrameLayout) requireView(R.id.ly_language_spanish, v),
                (FrameLayout) requireView(R.id.ly_language_swedish, v),
                (FrameLayout) requireView(R.id.ly_language_turkish, v));

        // A transparent window background lets only the card layout's own shape show, without the
        // default dialog frame; getWindow can return null, hence the guard.
        Window window = getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(android.R.color.transparent);

        // Retrieve the saved language code from SharedPreferences
        // Private to this app. The editor is kept in a field for later writes; nothing is written
        // or applied here.
        SharedPreferences sharedPrefs = context.getSharedPreferences("ZiKEfTdes0", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        // When the key has never been written, the fallback "language_default" makes a fresh
        // install check the Default row.
        String savedLanguage = sharedPrefs.getString("lnvf6WEzDR", "language_default");
        // Stays null if the saved code matches none of the branches below; in that case no row
        // gets a check and every flag keeps its false default.
        ImageView imageViewToUpdate = null;

        // Determine which language row gets the check mark based on the saved language code
        if ("language_default".equals(savedLanguage)) {
            // Clearing first keeps the single-selection rule; on first creation the flags are
            // already false, but this also blanks all 18 images.
            resetSelection();
            selectedDefault = true;
            imageViewToUpdate = binding.imgLanguageDefault;
        } else if ("in".equals(savedLanguage)) {
            resetSelection();
            selectedIndonesian = true;
            imageViewToUpdate = binding.imgLanguageIndonesian;
        } else if ("de".equals(savedLanguage)) {
            resetSelection();
            selectedGerman = true;
            imageViewToUpdate = binding.imgLanguageGerman;
        } else if ("en".equals(savedLanguage)) {
            resetSelection();
            selectedEnglish = true;
            imageViewToUpdate = binding.imgLanguageEnglish;
        } else if ("es".equals(savedLanguage)) {
            resetSelection();
            selectedSpanish = true;
            imageViewToUpdate = binding.imgLanguageSpanish;
        } else if ("it".equals(savedLanguage)) {
            resetSelection();
            selectedItalian = true;
            imageViewToUpdate = binding.imgLanguageItalian;
        } else if ("pt".equals(savedLanguage)) {
            resetSelection();
            selectedPortuguese = true;
            imageViewToUpdate = binding.imgLanguagePortuguese;
        } else if ("sv".equals(savedLanguage)) {
            resetSelection();
            selectedSwedish = true;
            imageViewToUpdate = binding.imgLanguageSwedish;
        } else if ("tr".equals(savedLanguage)) {
            resetSelection();
            selectedTurkish = true;
            imageViewToUpdate = binding.imgLanguageTurkish;
        } else if ("fr".equals(savedLanguage)) {
            resetSelection();
            selectedFrench = true;
            imageViewToUpdate = binding.imgLanguageFrench;
        } else if ("ru".equals(savedLanguage)) {
            resetSelection();
            selectedRussian = true;
            imageViewToUpdate = binding.imgLanguageRussian;
        } else if ("ar".equals(savedLanguage)) {
            resetSelection();
            selectedArabic = true;
            imageViewToUpdate = binding.imgLanguageArabic;
        } else if ("fa".equals(savedLanguage)) {
            resetSelection();
            selectedPersian = true;
            imageViewToUpdate = binding.imgLanguagePersian;
        } else if ("hi".equals(savedLanguage)) {
            resetSelection();
            selectedHindi = true;
            imageViewToUpdate = binding.imgLanguageHindi;
        } else if ("zh-TW".equals(savedLanguage)) {
            resetSelection();
            selectedTraditionalChinese = true;
            imageViewToUpdate = binding.imgLanguageChineseTraditional;
        } else if ("ja".equals(savedLanguage)) {
            resetSelection();
            selectedJapanese = true;
            imageViewToUpdate = binding.imgLanguageJapanese;
        } else if ("zh".equals(savedLanguage)) {
            resetSelection();
            selectedSimplifiedChinese = true;
            imageViewToUpdate = binding.imgLanguageChineseSimplified;
        } else if ("ko".equals(savedLanguage)) {
            resetSelection();
            selectedKorean = true;
            imageViewToUpdate = binding.imgLanguageKorean;
        }

        // The null check covers the unmatched case traced above, where no branch assigned an
        // image.
        if (imageViewToUpdate != null) {
            // The check is drawn only on the matched row; resetSelection already blanked the
            // others, so exactly one row shows it.
            imageViewToUpdate.setImageResource(R.drawable.check);
        }

        //Language rows
        binding.lyLanguageDefault.setOnClickListener(new LanguageOptionListener(this, 0));
        // Every row and button gets its own listener instance with a distinct code; the 20 codes
        // cover 0 to 19 once each, and they do not follow the order of the rows.
        binding.lyLanguageIndonesian.setOnClickListener(new LanguageOptionListener(this, 11));
        binding.lyLanguageGerman.setOnClickListener(new LanguageOptionListener(this, 12));
        binding.lyLanguageEnglish.setOnClickListener(new LanguageOptionListener(this, 13));
        binding.lyLanguageSpanish.setOnClickListener(new LanguageOptionListener(this, 14));
        binding.lyLanguageItalian.setOnClickListener(new LanguageOptionListener(this, 15));
        binding.lyLanguagePortuguese.setOnClickListener(new LanguageOptionListener(this, 16));
        binding.lyLanguageSwedish.setOnClickListener(new LanguageOptionListener(this, 17));
        binding.lyLanguageTurkish.setOnClickListener(new LanguageOptionListener(this, 18));
        binding.lyLanguageFrench.setOnClickListener(new LanguageOptionListener(this, 19));
        binding.lyLanguageRussian.setOnClickListener(new LanguageOptionListener(this, 1));
        binding.lyLanguageArabic.setOnClickListener(new LanguageOptionListener(this, 2));
        binding.lyLanguagePersian.setOnClickListener(new LanguageOptionListener(this, 3));
        binding.lyLanguageHindi.setOnClickListener(new LanguageOptionListener(this, 4));
        binding.lyLanguageChineseTraditional.setOnClickListener(new LanguageOptionListener(this, 5));
        binding.lyLanguageJapanese.setOnClickListener(new LanguageOptionListener(this, 6));
        binding.lyLanguageChineseSimplified.setOnClickListener(new LanguageOptionListener(this, 7));
        binding.lyLanguageKorean.setOnClickListener(new LanguageOptionListener(this, 8));

        //Ok button
        binding.btnOk.setOnClickListener(new LanguageOptionListener(this, 9));
        //Cancel button
        binding.btnCancel.setOnClickListener(new LanguageOptionListener(this, 10));


    }

    // Looks up a child view of the container and fails with its resource name when it is missing
    private static View requireView(int id, View root) {
        // The container passed in as root bounds the search, so a view with the same id elsewhere
        // in the dialog is never returned.
        View found = ViewFinder.find(id, root);
        if (found == null) {
            // getResourceName turns the int id into its "package:id/entry" form, so a missing
            // Korean image would fail with a message ending in "id/img_language_korean" rather
            // than a bare number.
            String resourceName = root.getResources().getResourceName(id);
            // Throwing here makes a layout that lacks a view fail inside onCreate with the view's
            // name, instead of later as a plain null dereference inside LanguageBinding or a
            // listener.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    /**
     * Clears all 18 flags and sets all 18 check images to a transparent color resource, so the
     * check from any earlier selection disappears. It reads binding, so it must not run before
     * onCreate has built it.
     */
    public final void resetSelection() {
        selectedDefault = false;
        selectedEnglish = false;
        selectedSpanish = false;
        selectedPortuguese = false;
        selectedHindi = false;
        selectedGerman = false;
        selectedArabic = false;
        selectedRussian = false;
        selectedIndonesian = false;
        selectedJapanese = false;
        selectedTraditionalChinese = false;
        selectedSimplifiedChinese = false;
        selectedKorean = false;
        selectedFrench = false;
        selectedPersian = false;
        selectedSwedish = false;
        selectedTurkish = false;
        selectedItalian = false;
        // Setting a transparent color rather than hiding the view keeps each ImageView in the
        // layout, so the rows keep their size and alignment when the check moves.
        binding.imgLanguageDefault.setImageResource(android.R.color.transparent);
        binding.imgLanguageEnglish.setImageResource(android.R.color.transparent);
        binding.imgLanguageSpanish.setImageResource(android.R.color.transparent);
        binding.imgLanguagePortuguese.setImageResource(android.R.color.transparent);
        binding.imgLanguageHindi.setImageResource(android.R.color.transparent);
        binding.imgLanguageGerman.setImageResource(android.R.color.transparent);
        binding.imgLanguageArabic.setImageResource(android.R.color.transparent);
        binding.imgLanguageRussian.setImageResource(android.R.color.transparent);
        binding.imgLanguageIndonesian.setImageResource(android.R.color.transparent);
        binding.imgLanguageJapanese.setImageResource(android.R.color.transparent);
        binding.imgLanguageChineseTraditional.setImageResource(android.R.color.transparent);
        binding.imgLanguageChineseSimplified.setImageResource(android.R.color.transparent);
        binding.imgLanguageKorean.setImageResource(android.R.color.transparent);
        binding.imgLanguageFrench.setImageResource(android.R.color.transparent);
        binding.imgLanguagePersian.setImageResource(android.R.color.transparent);
        binding.imgLanguageSwedish.setImageResource(android.R.color.transparent);
        binding.imgLanguageTurkish.setImageResource(android.R.color.transparent);
        binding.imgLanguageItalian.setImageResource(android.R.color.transparent);
    }
}
