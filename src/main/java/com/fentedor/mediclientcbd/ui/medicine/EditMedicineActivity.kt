/*
 * Starts and immediately finishes, so opening this screen returns straight to the previous one.
 */
package com.fentedor.mediclientcbd.ui.medicine

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class EditMedicineActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

}
