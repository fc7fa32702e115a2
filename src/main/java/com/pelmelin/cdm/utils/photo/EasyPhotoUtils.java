/*
 * Empty class with no members or behavior.
 */
package com.pelmelin.cdm.utils.photo;

public class EasyPhotoUtils {
}
