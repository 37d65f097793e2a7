/*
 * A record of five strings set only by its constructors. The many getters are aliases for just two
 * of the fields, english and urdu, so each screen can read the same pair under the name it
 * prefers.
 */
package com.valrivio.model;

/**
 * One row of English text with its translation: a dictionary word and its meaning, a grammar or
 * tense line, or a conversation line with its speaker's gender.
 */
public class TensesDetailModel {

    String english;
    String urdu;
    String subCategory;
    String gender;
    String alignment;

    public String getEnglish() {
        return english;
    }

    public String getUrdu() {
        return urdu;
    }

    public String getWord() {
        return english;
    }

    public String getMeaning() {
        return urdu;
    }

    public String getTitle() {
        return english;
    }

    public String getDescription() {
        return urdu;
    }

    public String getText() {
        return english;
    }

    /**
     * "M" or "F" for a conversation line; null for rows built without a gender.
     */
    public String getGender() {
        return gender;
    }

    public TensesDetailModel(String english, String urdu, String subCategory) {
        this.english = english;
        this.urdu = urdu;
        this.subCategory = subCategory;
    }

    public TensesDetailModel(String english, String urdu, String subCategory, String gender, String alignment) {
        // Chains to the three-argument form, so subCategory is set the same way in both. The short
        // form leaves gender and alignment null.
        this(english, urdu, subCategory);
        this.gender = gender;
        this.alignment = alignment;
    }
}
