package com.fentedor.mediclientcbd.ui.form.user

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * Has no screen of its own; it closes as soon as it is created.
 */
class ServiceDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
