/*
 * Declares an empty parameter type with no fields or methods.
 */
package com.pelmelin.cdm.api.params;

public class PlaceholderParams {
}
