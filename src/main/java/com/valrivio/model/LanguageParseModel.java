/*
 * Holds one untyped ArrayList read through getItems; no constructor or setter here assigns it, so
 * it stays null unless code in the same package sets it.
 */
package com.valrivio.model;

import java.util.ArrayList;

public class LanguageParseModel {

    ArrayList items;

    public ArrayList getItems() {
        return items;
    }
}
