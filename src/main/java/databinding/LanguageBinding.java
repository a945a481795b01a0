/*
 * Holds references to the language dialog's views. The constructor hands them all in at once, and
 * they are never reassigned because every field is final. Each language appears twice, as an image
 * view and as a FrameLayout row, and both carry the same language suffix. Code that pairs a row
 * with its image must therefore rely on matching names, not on a shared index or array. A Default
 * entry sits beside the named languages. Nothing here inflates or searches the layout, so whoever
 * builds the binding must find every view first.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_select_language: the two buttons, a check image and a row per language.
 */
public final class LanguageBinding {
    /**
     * The dialog's two buttons; the binding only stores them, so whoever uses the binding must
     * attach any click handling.
     */
    public final MaterialButton btnCancel, btnOk;
    /**
     * Eighteen image views, one per language plus Default, in alphabetical order by name; each
     * matches the lyLanguage row with the same suffix.
     */
    public final ImageView imgLanguageArabic, imgLanguageChineseSimplified,
            imgLanguageChineseTraditional, imgLanguageDefault, imgLanguageEnglish,
            imgLanguageFrench, imgLanguageGerman, imgLanguageHindi, imgLanguageIndonesian,
            imgLanguageItalian, imgLanguageJapanese, imgLanguageKorean, imgLanguagePersian,
            imgLanguagePortuguese, imgLanguageRussian, imgLanguageSpanish, imgLanguageSwedish,
            imgLanguageTurkish;
    /**
     * The eighteen row containers, in the same order as the images, so the nth row and the nth
     * image name the same language.
     */
    public final FrameLayout lyLanguageArabic, lyLanguageChineseSimplified,
            lyLanguageChineseTraditional, lyLanguageDefault, lyLanguageEnglish, lyLanguageFrench,
            lyLanguageGerman, lyLanguageHindi, lyLanguageIndonesian, lyLanguageItalian,
            lyLanguageJapanese, lyLanguageKorean, lyLanguagePersian, lyLanguagePortuguese,
            lyLanguageRussian, lyLanguageSpanish, lyLanguageSwedish, lyLanguageTurkish;

    /**
     * Takes every view by position. All image parameters share one type, as do all row parameters,
     * so swapping two of them still compiles and silently wires the wrong language. Callers must
     * keep the declared order.
     */
    public LanguageBinding(MaterialButton btnCancel, MaterialButton btnOk,
            ImageView imgLanguageArabic, ImageView imgLanguageChineseSimplified,
            ImageView imgLanguageChineseTraditional, ImageView imgLanguageDefault,
            ImageView imgLanguageEnglish, ImageView imgLanguageFrench, ImageView imgLanguageGerman,
            ImageView imgLanguageHindi, ImageView imgLanguageIndonesian,
            ImageView imgLanguageItalian, ImageView imgLanguageJapanese,
            ImageView imgLanguageKorean, ImageView imgLanguagePersian,
            ImageView imgLanguagePortuguese, ImageView imgLanguageRussian,
            ImageView imgLanguageSpanish, ImageView imgLanguageSwedish,
            ImageView imgLanguageTurkish, FrameLayout lyLanguageArabic,
            FrameLayout lyLanguageChineseSimplified, FrameLayout lyLanguageChineseTraditional,
            FrameLayout lyLanguageDefault, FrameLayout lyLanguageEnglish,
            FrameLayout lyLanguageFrench, FrameLayout lyLanguageGerman, FrameLayout lyLanguageHindi,
            FrameLayout lyLanguageIndonesian, FrameLayout lyLanguageItalian,
            FrameLayout lyLanguageJapanese, FrameLayout lyLanguageKorean,
            FrameLayout lyLanguagePersian, FrameLayout lyLanguagePortuguese,
            FrameLayout lyLanguageRussian, FrameLayout lyLanguageSpanish,
            FrameLayout lyLanguageSwedish, FrameLayout lyLanguageTurkish) {
        // Plain field copies; a null view passes through unchecked and only fails when it is later
        // used.
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.imgLanguageArabic = imgLanguageArabic;
        this.imgLanguageChineseSimplified = imgLanguageChineseSimplified;
        this.imgLanguageChineseTraditional = imgLanguageChineseTraditional;
        this.imgLanguageDefault = imgLanguageDefault;
        this.imgLanguageEnglish = imgLanguageEnglish;
        this.imgLanguageFrench = imgLanguageFrench;
        this.imgLanguageGerman = imgLanguageGerman;
        this.imgLanguageHindi = imgLanguageHindi;
        this.imgLanguageIndonesian = imgLanguageIndonesian;
        this.imgLanguageItalian = imgLanguageItalian;
        this.imgLanguageJapanese = imgLanguageJapanese;
        this.imgLanguageKorean = imgLanguageKorean;
        this.imgLanguagePersian = imgLanguagePersian;
        this.imgLanguagePortuguese = imgLanguagePortuguese;
        this.imgLanguageRussian = imgLanguageRussian;
        this.imgLanguageSpanish = imgLanguageSpanish;
        this.imgLanguageSwedish = imgLanguageSwedish;
        this.imgLanguageTurkish = imgLanguageTurkish;
        this.lyLanguageArabic = lyLanguageArabic;
        this.lyLanguageChineseSimplified = lyLanguageChineseSimplified;
        this.lyLanguageChineseTraditional = lyLanguageChineseTraditional;
        this.lyLanguageDefault = lyLanguageDefault;
        this.lyLanguageEnglish = lyLanguageEnglish;
        this.lyLanguageFrench = lyLanguageFrench;
        this.lyLanguageGerman = lyLanguageGerman;
        this.lyLanguageHindi = lyLanguageHindi;
        this.lyLanguageIndonesian = lyLanguageIndonesian;
        this.lyLanguageItalian = lyLanguageItalian;
        this.lyLanguageJapanese = lyLanguageJapanese;
        this.lyLanguageKorean = lyLanguageKorean;
        this.lyLanguagePersian = lyLanguagePersian;
        this.lyLanguagePortuguese = lyLanguagePortuguese;
        this.lyLanguageRussian = lyLanguageRussian;
        this.lyLanguageSpanish = lyLanguageSpanish;
        this.lyLanguageSwedish = lyLanguageSwedish;
        this.lyLanguageTurkish = lyLanguageTurkish;
    }
}
