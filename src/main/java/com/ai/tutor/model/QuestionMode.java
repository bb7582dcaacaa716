/*
 * Question categories, each holding a display label (desc), a lowercase mode key and a list of
 * waiting hints. The hints are messages saying the AI teacher is preparing an answer. COMPOSITION
 * and NONE share the same single "recognizing" hint.
 */
package com.ai.tutor.model;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import java.util.List;

import enums.EnumEntryList;

public enum QuestionMode {
    /**
     * The label means "general question"; its nine hints show the teacher searching various
     * subjects.
     */
    NORMAL("通用问题", "normal",
            I3_2.L(new String[]{"AI老师正在调整望远镜，细查您的问题细节...",
            "请稍等片刻，AI老师正在整理实验工具，很快就能帮您解答...",
            "AI老师正在历史档案里寻找答案，马上就回...",
            "请稍等，AI老师正在化学实验室中测试公式...",
            "AI老师正在地理教室寻找您问的世界角落...",
            "AI老师正在音乐室调音，准备回答您的艺术问题...",
            "AI老师正在图书馆的古籍区寻找文学引证...",
            "AI老师正在生物实验室观察细胞，寻找问题的答案...",
            "AI老师正在查阅宇宙物理书籍，探索您的问题..."})),
    /**
     * The label means "math question"; its six hints show the teacher looking into the problem.
     */
    MATH("数学问题", "math",
            I3_2.L(new String[]{"AI老师正在翻书查找知识点，请稍候一会儿...",
            "AI老师正在擦亮眼镜，仔细查看您的问题...",
            "AI老师正在擦黑板，马上就来解答您的疑惑...",
            "请稍等，AI老师正在和数学老师讨论这个题...",
            "请耐心等待，AI老师正在图书馆找到这个问题的答案...",
            "AI老师正在数学实验室，计算中，请稍等..."})),
    /**
     * The label means "composition correction".
     */
    COMPOSITION("作文批改", "composition", I3_2.K("正在识别...")),
    NONE("", "", I3_2.K("正在识别..."));

    public static final EnumEntryList getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntryList $ENTRIES = p3_2.y(values());

    private final String desc;

    public final List<String> getHints() {
        return this.hints;
    }

    private final String mode;

    private final List<String> hints;

    private QuestionMode(String desc, String mode, List<String> hints) {
        this.desc = desc;
        this.mode = mode;
        this.hints = hints;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getMode() {
        return this.mode;
    }
}
