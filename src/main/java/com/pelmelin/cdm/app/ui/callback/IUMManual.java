package com.pelmelin.cdm.app.ui.callback;

/** Marker interface. */
public interface IUMManual {
}
