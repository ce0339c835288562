package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class IssueWarnActivity : AppCompatActivity() {

  /**
   * Finishes at once on creation and never shows any content.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    finish()
  }
}
