/*
 * Shared constants: avatar URLs built through ApiClient.url, a minimum paragraph length, a marker
 * string, and split marks that cover the ASCII comma plus full-width Chinese comma, full stop and
 * semicolon.
 */
package com.ai.tutor.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;

import java.util.List;

import network.ApiClient;

public final class ConfigKt {
    public static final int PARAGRAPH_MIN_LENGTH = 10;
    public static final String TEACHER_1_AVATAR = ApiClient.url("image/avatar.png");
    public static final String TEACHER_3_AVATAR = ApiClient.url("image/avatar@3x.png");
    public static final String EXPLAIN_START = "$%^";
    private static final List<String> SPLIT_MARKS;

    public static final List<String> getSPLIT_MARKS() {
        return SPLIT_MARKS;
    }

    static {
        SPLIT_MARKS = I3_2.L(new String[]{",", "，", "。", "；"});
    }
}
