/*
 * Feeds a streamed answer one character at a time through a VariantHolder, which forwards text
 * segments, into MultiTypeDelegate.parseLine, and records its callbacks as a list of steps. The
 * callback receives content, label and a nullable isExplain flag. Null means text for the current
 * step; a Boolean opens a new board or explain step. The tests check three things: headings become
 * steps, the knowledge-point heading disappears, and stray hashes stay as text.
 */
package com.ai.tutor.explain;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.vision.MultiTypeDelegate;
import app.wrapper.VariantHolder;
import base.BaseApplication;
import kotlin.jvm.functions.Function3;

/** A streamed answer, fed one char at a time as ExplainPlayer does, split into board/explain steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StreamParserTest {

    /** Steps as "kind label|text"; the first entry is the text before any heading. */
    private static List<String> parse(String answer) {
        List<String> steps = new ArrayList<>();
        // Seed entry so text arriving before any heading has a step to append to.
        steps.add("intro|");
        MultiTypeDelegate parser = new MultiTypeDelegate(15);
        VariantHolder heading = new VariantHolder(14);
        // A raw Function3, so every argument arrives as Object and isExplain has to be cast.
        Function3 collect = (content, label, isExplain) -> {
            if (isExplain == null) {
                steps.set(steps.size() - 1, steps.get(steps.size() - 1) + content);
            } else {
                steps.add(((Boolean) isExplain ? "explain " : "board ") + label + "|");
            }
            return kotlin.Unit.INSTANCE;
        };
        // One character per call mimics streaming, so a heading split across many calls must still
        // be recognised.
        for (int i = 0; i < answer.length(); i++) {
            heading.emitSegment(String.valueOf(answer.charAt(i)), s -> {
                parser.parseLine((String) s, collect);
                return kotlin.Unit.INSTANCE;
            });
        }
        return steps;
    }

    @Test
    public void splitsBoardAndExplainStepsAndDropsTheKnowledgeHeading() {
        String answer = "知识点讲解：\n勾股定理$%^### 板书1：\na²+b²=c²\n### 讲解1：\n知道两边，求第三边。\n"
                + "### 板书2:\n3²+4²=5²\n### 讲解2:\n#3 号例题。";
        List<String> steps = parse(answer);
        // Four heading steps plus the intro. The "知识点讲解：" line is dropped while the text after it
        // stays in the intro. Both the full-width colon (板书1：) and the ASCII colon (板书2:) are
        // accepted.
        assertEquals(5, steps.size());
        assertEquals("intro|\n勾股定理$%^", steps.get(0));
        assertEquals("board 1|\na²+b²=c²\n", steps.get(1));
        assertEquals("explain 1|\n知道两边，求第三边。\n", steps.get(2));
        assertEquals("board 2|\n3²+4²=5²\n", steps.get(3));
        // A single "#" followed by text stays in the step content.
        assertEquals("explain 2|\n#3 号例题。", steps.get(4));
    }

    @Test
    public void plainHashesAndWordsLikeTheHeadingStayInTheText() {
        List<String> steps = parse("知道了 #1 ##2 知识点讲解看图\n### 板书 A：x\n");
        assertEquals(2, steps.size());
        // "知道了" shares the heading's first character and survives, as do "#1" and "##2". The
        // heading phrase itself is removed even mid-line and without a colon.
        assertEquals("intro|知道了 #1 ##2 看图\n", steps.get(0));
        // A space between 板书 and its label is allowed, and text after the colon on the same line
        // belongs to the step.
        assertEquals("board A|x\n", steps.get(1));
        // A chunk that follows a lone 知 and ends in a colon is passed on, not taken for the heading.
        List<String> passed = new ArrayList<>();
        VariantHolder heading = new VariantHolder(14);
        for (String chunk : new String[]{"知", "道的事情是："}) {
            // list.add returns true here, so the lambda returns Unit. passed records every segment
            // forwarded.
            heading.emitSegment(chunk, s -> passed.add((String) s) ? kotlin.Unit.INSTANCE : null);
        }
        // The lone 知 is held back until the next chunk shows it is not the heading. It is then
        // forwarded joined with that chunk, as one segment.
        assertEquals(List.of("知道的事情是："), passed);
    }
}
