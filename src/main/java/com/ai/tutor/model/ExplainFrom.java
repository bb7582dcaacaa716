/*
 * Four constants that name where an explanation comes from; getEntries returns $ENTRIES, built
 * from values() when the class loads.
 */
package com.ai.tutor.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import enums.EnumEntryList;

public enum ExplainFrom {
    HISTORY_LIST,
    HISTORY_MSG,
    STREAM_ANSWER,
    RE_STREAM_ANSWER;

    public static final EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntryList $ENTRIES = p3_2.y(values());
}
