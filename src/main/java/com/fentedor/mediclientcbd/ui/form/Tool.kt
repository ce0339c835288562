/*
 * Declares only a private tag constant, visible just within this file.
 */
package com.fentedor.mediclientcbd.ui.form

private const val TAG = "NotificationUtil"
