/*
 * Handles each piece the splitter reports while an answer streams into an ExplainPlayer. Plain
 * text, with a null flag, grows the player's textBuffer and is cut into pending paragraphs at
 * split marks. A marker, with a non-null flag, closes the text gathered in builder. It stores that
 * text as an entity's explanation or blackboard writing and switches the player between explain
 * and blackboard mode. builder is the running text from CharStreamCallback and is cleared after
 * every marker.
 */
package app.tutor.explain;

import com.ai.tutor.model.ConfigKt;
import com.ai.tutor.model.ExplainEntity;

import java.util.ArrayList;

public final class ExplainSegmentCallback extends kotlin.jvm.internal.Lambda implements q4.q_2 {
    public final ExplainPlayer owner;
    /**
     * The character just received; only it decides whether a split mark may end a paragraph.
     */
    public final char ch;
    public final StringBuilder builder;

    public ExplainSegmentCallback(ExplainPlayer owner, char ch, StringBuilder builder) {
        super(3);
        this.owner = owner;
        this.ch = ch;
        this.builder = builder;
    }

    @Override
    public final void g(Object stem, Object segment, Object bool) {
        String str = (String) stem;
        String currentSegment = (String) segment;
        Boolean flag = (Boolean) bool;

        if (owner.explainEnabled) {
            ExplainPlayer player = owner;
            // A marker first flushes any half-built paragraph with true; plain text only grows the
            // buffer.
            if (flag == null) {
                player.textBuffer.append(str);
            } else if (player.textBuffer.length() > 0) {
                player.pendingParagraphs.add(player.flushParagraph(true));
            }
            // A split mark cuts only when textBuffer holds at least 10 characters, e.g. a mark
            // after 6 characters waits for a later one.
            if (ConfigKt.getSPLIT_MARKS().contains(String.valueOf(ch)) && owner.textBuffer.length() >= 10) {
                ExplainPlayer current = owner;
                current.pendingParagraphs.add(current.flushParagraph(false));
            }
        }

        if (flag != null) {
            ArrayList arrayList;
            ExplainEntity explainEntity;
            // Explain mode meeting a false marker: builder's text, with every occurrence of stem
            // removed, is trimmed and given a newline. It becomes the last entity's explanation,
            // and a new entity titled with a fixed prefix plus segment opens.
            if (owner.explainEnabled && !flag) {
                owner.explainEnabled = false;
                int i = owner.paragraphIndex;
                owner.paragraphIndex = i + 1;

                StringBuilder sb = builder;
                ((ExplainEntity) kotlin.collections.CollectionsKt.last(owner.entities)).setExplain(kotlin.text.StringsKt.trim((CharSequence) sb.toString().replace(str, "")).toString() + "\n");
                arrayList = owner.entities;
                explainEntity = new ExplainEntity("板书" + currentSegment, "", "");
                arrayList.add(explainEntity);
            } else if (owner.explainEnabled || flag) {
                ExplainPlayer player;
                ArrayList list;
                int position;
                // Explain mode meeting a true marker: the entity at paragraphIndex takes the text
                // as its explanation, and paragraphIndex moves on. pendingParagraphs then points
                // at the next entity's list if one exists.
                if (owner.explainEnabled || !flag) {
                    owner.explainEnabled = true;
                    int size = owner.entities.size();
                    int current = owner.paragraphIndex;
                    if (current >= 0 && current < size) {
                        owner.pendingParagraphs = ((ExplainEntity) owner.entities.get(owner.paragraphIndex)).getList();

                        ExplainEntity entity = (ExplainEntity) owner.entities.get(owner.paragraphIndex);
                        StringBuilder sb = builder;
                        entity.setExplain(kotlin.text.StringsKt.trim((CharSequence) sb.toString().replace(str, "")).toString() + "\n");
                        owner.paragraphIndex++;
                    }
                    int size1 = owner.entities.size();
                    int next = owner.paragraphIndex;
                    if (next >= 0 && next < size1) { player = owner; list = player.entities; position = player.paragraphIndex; player.pendingParagraphs = ((ExplainEntity) list.get(position)).getList(); }
                } else {
                    // Blackboard mode meeting a true marker: the text, with no trailing newline,
                    // becomes the last entity's blackboard writing, isCompleted is set and explain
                    // mode resumes.
                    owner.isCompleted = true;
                    owner.explainEnabled = true;

                    StringBuilder sb = builder;
                    ((ExplainEntity) kotlin.collections.CollectionsKt.last(owner.entities)).setBlackboardWriting(kotlin.text.StringsKt.trim((CharSequence) sb.toString().replace(str, "")).toString());
                    int size = owner.entities.size();
                    int current = owner.paragraphIndex;
                    if (current >= 0 && current < size) { player = owner; list = player.entities; position = player.paragraphIndex; player.pendingParagraphs = ((ExplainEntity) list.get(position)).getList(); }
                }
            } else {
                // Blackboard mode meeting a false marker: the blackboard text is stored and
                // another entity opens.
                owner.explainEnabled = false;

                StringBuilder sb = builder;
                ((ExplainEntity) kotlin.collections.CollectionsKt.last(owner.entities)).setBlackboardWriting(kotlin.text.StringsKt.trim((CharSequence) sb.toString().replace(str, "")).toString());
                arrayList = owner.entities;
                explainEntity = new ExplainEntity("板书" + currentSegment, "", "");
                arrayList.add(explainEntity);
            }
            kotlin.text.StringsKt.clear(builder);
        }
    }
}
