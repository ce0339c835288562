/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.fentedor.mediclientcbd.dialog;

public class UmengUpdateDialog {

}
