/*
 * Empty class with no fields or methods.
 */
package com.caldano.android.dialogs.date;

public class DateDialog {
}
