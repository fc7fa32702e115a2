/*
 * Declares ADConfigSaver as a class with no fields or methods.
 */
package com.pelmelin.cdm.cache

class ADConfigSaver {

}
