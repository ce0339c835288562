/*
 * Declares an empty final class with no fields or methods.
 */
package com.fentedor.mediclientcbd.ui.form.base;

public final class FormPlaceholder {
}
