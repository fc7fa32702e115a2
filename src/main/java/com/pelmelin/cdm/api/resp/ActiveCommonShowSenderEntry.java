/*
 * Pairs a type string with an id string, set once in the constructor, with no accessors.
 */
package com.pelmelin.cdm.api.resp;

public class ActiveCommonShowSenderEntry {

    public ActiveCommonShowSenderEntry(String type, String id) {
        this.type = type;
        this.id = id;
    }

    private String type;
    private String id;
}
