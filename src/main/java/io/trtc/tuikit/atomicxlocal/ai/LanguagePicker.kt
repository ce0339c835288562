package io.trtc.tuikit.atomicxlocal.ai

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.trtc.tuikit.atomicxcore.api.ai.SourceLanguage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import io.trtc.tuikit.atomicxlocal.R

/**
 * Picks the transcriber's spoken language, its translation language (or none) and whether the
 * translation shows; OK hands the three choices to the callback.
 */
class LanguagePicker : DialogFragment() {
    private var source = SourceLanguage.CHINESE_ENGLISH
    private var translation: TranslationLanguage? = null
    private var showTranslation = true
    private var onPicked: ((SourceLanguage, TranslationLanguage?, Boolean) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val sources = SourceLanguage.values()
        val translations = listOf<TranslationLanguage?>(null) + TranslationLanguage.values()
        val sourceSpinner = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, sources.map { it.name })
            setSelection(sources.indexOf(source))
        }
        val translationSpinner = Spinner(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item,
                translations.map { it?.name ?: "-" })
            setSelection(translations.indexOf(translation))
        }
        val showBox = CheckBox(context).apply {
            setText(R.string.ai_language_picker_show_translation)
            isChecked = showTranslation
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(sourceSpinner)
            addView(translationSpinner)
            addView(showBox)
        }
        return AlertDialog.Builder(context)
            .setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onPicked?.invoke(sources[sourceSpinner.selectedItemPosition],
                    translations[translationSpinner.selectedItemPosition], showBox.isChecked)
            }
            .create()
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            source: SourceLanguage,
            translation: TranslationLanguage?,
            showTranslation: Boolean,
            onPicked: (SourceLanguage, TranslationLanguage?, Boolean) -> Unit
        ) {
            val picker = LanguagePicker()
            picker.source = source
            picker.translation = translation
            picker.showTranslation = showTranslation
            picker.onPicked = onPicked
            picker.show(fragmentManager, "LanguagePicker")
        }
    }
}
