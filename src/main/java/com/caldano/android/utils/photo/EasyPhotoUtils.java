/*
 * Declares an empty class in the photo package with no members.
 */
package com.caldano.android.utils.photo;

public class EasyPhotoUtils {
}
