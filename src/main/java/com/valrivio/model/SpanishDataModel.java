/*
 * Holds one phrase row: its id, English text, Arabic text, transliteration and a favorite flag
 * kept as an int, where only the favorite can change after construction.
 */
package com.valrivio.model;

public class SpanishDataModel {

    String english;
    String phraseId;
    String arabic;
    String transliteration;

    public String getEnglish() {
        return english;
    }

    int favorite;

    public int getFavorite() {
        return favorite;
    }

    public String getPhraseId() {
        return phraseId;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getArabic() {
        return arabic;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * The id comes first and English comes before Arabic; swapping these String arguments still
     * compiles but stores the values in the wrong fields.
     */
    public SpanishDataModel(String phraseId, String english, String arabic,
                            String transliteration, int favorite) {

        this.english = english;
        this.phraseId = phraseId;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.favorite = favorite;
    }
}
