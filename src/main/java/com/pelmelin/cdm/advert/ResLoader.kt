/*
 * An empty class with no members or behaviour.
 */
package com.pelmelin.cdm.advert

class ResLoader {

}
