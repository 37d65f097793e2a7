package com.valrivio.model;

public class SpanishDataModel {

    String english;
    String spanish;
    String arabic;
    String transliteration;

    public String getEnglish() {
        return english;
    }

    int id;

    public int getId() {
        return id;
    }

    public String getSpanish() {
        return spanish;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getArabic() {
        return arabic;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Arguments are mapped out of field order: britn becomes english, protn becomes arabic, noun
     * becomes transliteration.
     */
    public SpanishDataModel(String spanish, String britn, String protn,
                            String noun, int id) {

        this.english = britn;
        this.spanish = spanish;
        this.arabic = protn;
        this.transliteration = noun;
        this.id = id;
    }
}
