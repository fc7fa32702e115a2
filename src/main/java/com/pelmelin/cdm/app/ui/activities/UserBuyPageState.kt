/*
 * Four page states, each pairing buy or not buy with init or select.
 */
package com.pelmelin.cdm.app.ui.activities

enum class UserBuyPageState {
    BUY_INIT,
    NOT_BUY_INIT,
    BUY_SELECT,
    NOT_BUY_SELECT
}
