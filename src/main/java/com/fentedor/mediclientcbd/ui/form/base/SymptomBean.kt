/*
 * Serializable symptom option holding a title plus edit and checked flags.
 */
package com.fentedor.mediclientcbd.ui.form.base

import java.io.Serializable

data class SymptomBean(var title: String = "", var isEdit: Boolean = false, var isCheck: Boolean = false) : Serializable
