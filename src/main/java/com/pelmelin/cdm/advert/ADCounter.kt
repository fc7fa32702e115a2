/*
 * Holds one process-wide mutable counter, starting at zero, shared by all callers.
 */
package com.pelmelin.cdm.advert

object ADCounter {
    var count = 0
}
