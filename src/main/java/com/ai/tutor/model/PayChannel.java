/*
 * Enumerates a single payment channel; getEntries returns a value built once from values().
 */
package com.ai.tutor.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;

import u5.a_2;

public enum PayChannel {
    WECHAT_PAY,
    ;
    private static final a_2 entries = A6.l(values());

    public static a_2 getEntries() {
        return entries;
    }
}
