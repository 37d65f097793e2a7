/*
 * Holds six strings fixed at construction. Only english and urdu can be read back: the title,
 * name, category and sub-category getters all return english, and getDescription returns urdu.
 */
package com.valrivio.model;

/**
 * One topic from the JSON assets. Its English name is the topic that the detail screens look up
 * in the database, under whichever name each caller reads it.
 */
public class VocabularyCategoryModel {

    String english;
    String id;
    String transliteration;
    String urdu;
    String image;
    String voiceMale;

    public String getTitle() {
        return english;
    }

    public String getDescription() {
        return urdu;
    }

    public String getName() {
        return english;
    }

    public String getCategoryName() {
        return english;
    }

    public String getSubCategory() {
        return english;
    }

    /**
     * All six parameters are Strings, so swapping two still compiles but stores them in the wrong
     * fields; keep the argument order.
     */
    public VocabularyCategoryModel(String english, String id, String transliteration, String urdu,
                                   String image, String voiceMale) {
        this.english = english;
        this.id = id;
        this.transliteration = transliteration;
        this.urdu = urdu;
        this.image = image;
        this.voiceMale = voiceMale;
    }
}
