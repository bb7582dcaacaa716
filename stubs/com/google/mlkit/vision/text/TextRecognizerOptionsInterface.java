package com.google.mlkit.vision.text;

/** Stand-in for ML Kit's TextRecognizerOptionsInterface (com.google.mlkit, not served). */
public interface TextRecognizerOptionsInterface {
    String getLanguageTag();
}
