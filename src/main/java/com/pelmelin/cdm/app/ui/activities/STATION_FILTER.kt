/*
 * matchCode(n) returns the code n + 1 when an entry has it, so 0 gives 1 and 3 gives 4; any other
 * value, such as 4, gives ALL's code 1.
 */
package com.pelmelin.cdm.app.ui.activities

enum class STATION_FILTER constructor(val code: Int) {
    ALL(1),
    GU(2),
    NOT_GU(3),
    GU_ADD_PRICE(4);

    companion object {
        fun matchCode(code: Int): Int {
            values().forEach {
                if (it.code == code + 1) {
                    return it.code
                }
            }
            return ALL.code
        }
    }
}
