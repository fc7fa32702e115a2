/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.caldano.android.dialogs;

public class CityDialog {
}
