package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

public final class BuildConfig {
}
