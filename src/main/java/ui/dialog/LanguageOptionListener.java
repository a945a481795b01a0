/*
 * Handles every control in LanguageDialog by option number. Most options mark one language as
 * picked and show a check on its row. Option 9 confirms: it turns the picked language into a code,
 * applies it as the context's locale, saves it and closes the dialog. Option 10 dismisses without
 * saving.
 */
package ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import com.quavotro.ai.imagegenerator.R;

import java.util.Locale;

public final class LanguageOptionListener implements View.OnClickListener {

    public final int option;
    public final LanguageDialog owner;

    public LanguageOptionListener(LanguageDialog owner, int option) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Selection options reset the owner's choice first, so a single choice stays marked only
        // to the extent that resetSelection clears the other flags and checks.
        switch (option) {
            case 0:
                owner.resetSelection();
                owner.selectedDefault = true;
                owner.binding.imgLanguageDefault.setImageResource(R.drawable.check);
                break;
            case 1:
                owner.resetSelection();
                owner.selectedRussian = true;
                owner.binding.imgLanguageRussian.setImageResource(R.drawable.check);
                break;
            case 2:
                owner.resetSelection();
                owner.selectedArabic = true;
                owner.binding.imgLanguageArabic.setImageResource(R.drawable.check);
                break;
            case 3:
                owner.resetSelection();
                owner.selectedPersian = true;
                owner.binding.imgLanguagePersian.setImageResource(R.drawable.check);
                break;
            case 4:
                owner.resetSelection();
                owner.selectedHindi = true;
                owner.binding.imgLanguageHindi.setImageResource(R.drawable.check);
                break;
            case 5:
                owner.resetSelection();
                owner.selectedTraditionalChinese = true;
                owner.binding.imgLanguageChineseTraditional.setImageResource(R.drawable.check);
                break;
            case 6:
                owner.resetSelection();
                owner.selectedJapanese = true;
                owner.binding.imgLanguageJapanese.setImageResource(R.drawable.check);
                break;
            case 7:
                owner.resetSelection();
                owner.selectedSimplifiedChinese = true;
                owner.binding.imgLanguageChineseSimplified.setImageResource(R.drawable.check);
                break;
            case 8:
                owner.resetSelection();
                owner.selectedKorean = true;
                owner.binding.imgLanguageKorean.setImageResource(R.drawable.check);
                break;
            case 9:
                // The flags are tested in a fixed order, so if several were ever true, the
                // earliest in this chain wins; e.g. default and Hindi both set gives
                // "language_default".
                String language;
                if (owner.selectedDefault) { language = "language_default"; }
                else if (owner.selectedEnglish) { language = "en"; }
                else if (owner.selectedSpanish) { language = "es"; }
                else if (owner.selectedPortuguese) { language = "pt"; }
                else if (owner.selectedHindi) { language = "hi"; }
                else if (owner.selectedGerman) { language = "de"; }
                else if (owner.selectedArabic) { language = "ar"; }
                else if (owner.selectedRussian) { language = "ru"; }
                else if (owner.selectedIndonesian) { language = "in"; }
                else if (owner.selectedJapanese) { language = "ja"; }
                else if (owner.selectedTraditionalChinese) { language = "zh-TW"; }
                else if (owner.selectedSimplifiedChinese) { language = "zh"; }
                else if (owner.selectedKorean) { language = "ko"; }
                else if (owner.selectedFrench) { language = "fr"; }
                else if (owner.selectedPersian) { language = "fa"; }
                else if (owner.selectedSwedish) { language = "sv"; }
                else if (owner.selectedTurkish) { language = "tr"; }
                else if (owner.selectedItalian) { language = "it"; }
                else {
                    // With nothing picked, the dialog is cancelled and this break leaves the
                    // switch, so no locale is applied and nothing is saved.
                    owner.cancel();
                    break;
                }
                Configuration config = new Configuration();
               
                // The default marker maps to the device's current default language, and "zh-TW"
                // maps to Locale.TRADITIONAL_CHINESE because new Locale("zh-TW") would treat the
                // whole string as a language code; every other code is used directly.
                config.locale = language.equals("language_default")
                        ? new Locale(Locale.getDefault().getLanguage())
                        : language.equals("zh-TW")
                        ? Locale.TRADITIONAL_CHINESE : new Locale(language);
                Context context = owner.context;
                // Only the given context's resources pick up the new locale; views that are
                // already showing are not reloaded here.
                context.getResources().updateConfiguration(
                        config, context.getResources().getDisplayMetrics());
                SharedPreferences.Editor editor = owner.prefsEditor;
                // The saved value is the code chosen above, including the default marker, so a
                // later read can tell that the device default was picked.
                editor.putString("lnvf6WEzDR", language).apply();
                owner.cancel();
                break;
            case 10:
                // Dismiss, not cancel, closes the dialog without applying or saving the choice.
                owner.dismiss();
                break;
            case 11:
                owner.resetSelection();
                owner.selectedIndonesian = true;
                owner.binding.imgLanguageIndonesian.setImageResource(R.drawable.check);
                break;
            case 12:
                owner.resetSelection();
                owner.selectedGerman = true;
                owner.binding.imgLanguageGerman.setImageResource(R.drawable.check);
                break;
            case 13:
                owner.resetSelection();
                owner.selectedEnglish = true;
                owner.binding.imgLanguageEnglish.setImageResource(R.drawable.check);
                break;
            case 14:
                owner.resetSelection();
                owner.selectedSpanish = true;
                owner.binding.imgLanguageSpanish.setImageResource(R.drawable.check);
                break;
            case 15:
                owner.resetSelection();
                owner.selectedItalian = true;
                owner.binding.imgLanguageItalian.setImageResource(R.drawable.check);
                break;
            case 16:
                owner.resetSelection();
                owner.selectedPortuguese = true;
                owner.binding.imgLanguagePortuguese.setImageResource(R.drawable.check);
                break;
            case 17:
                owner.resetSelection();
                owner.selectedSwedish = true;
                owner.binding.imgLanguageSwedish.setImageResource(R.drawable.check);
                break;
            case 18:
                owner.resetSelection();
                owner.selectedTurkish = true;
                owner.binding.imgLanguageTurkish.setImageResource(R.drawable.check);
                break;
            // Option 19 and any number not listed above all select French.
            default:
                owner.resetSelection();
                owner.selectedFrench = true;
                owner.binding.imgLanguageFrench.setImageResource(R.drawable.check);
                break;
        }
    }
}
