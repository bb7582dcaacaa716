package app.tutor.explain;

import com.ai.tutor.model.ExplainEntity;

import java.util.ArrayList;

import app.vision.MultiTypeDelegate;

/**
 * ExplainPlayManager.playAnswer's reader of a stored answer, one piece at a time: the piece is
 * added to the text of the current part and handed to the heading parser. At each "### 板书X："
 * or "### 讲解X：" heading the text gathered so far (without the heading) is stored in its
 * ExplainEntity: an explanation in the entity at segmentIndex, blackboard text in the last entity.
 * A blackboard heading opens a new entity flagged "板书X". Paragraphs are cut later, from each
 * entity's explanation.
 */
public final class ExplainCharConsumer extends kotlin.jvm.internal.Lambda implements q4.l_2, kotlin.jvm.functions.Function1 {
    public final StringBuilder builder;
    public final MultiTypeDelegate splitter;
    public final kotlin.jvm.internal.Ref.BooleanRef inExplain;
    public final kotlin.jvm.internal.Ref.IntRef segmentIndex;
    public final ExplainPlayManager manager;

    public ExplainCharConsumer(StringBuilder builder, MultiTypeDelegate splitter, kotlin.jvm.internal.Ref.BooleanRef inExplain, kotlin.jvm.internal.Ref.IntRef segmentIndex, ExplainPlayManager manager) {
        super(1);
        this.builder = builder;
        this.splitter = splitter;
        this.inExplain = inExplain;
        this.segmentIndex = segmentIndex;
        this.manager = manager;
    }

    @Override
    public final Object i(Object piece) {
        String str = (String) piece;
        builder.append(str);
        splitter.parseLine(str, (q4.q_2) (heading, label, flag) -> onSegment((String) heading, (String) label, (Boolean) flag));
        return kotlin.Unit.INSTANCE;
    }

    /** A null flag is plain text (already in builder); false marks a blackboard heading, true an explanation heading. */
    public final void onSegment(String heading, String label, Boolean flag) {
        if (flag == null) {
            return;
        }
        ArrayList<ExplainEntity> entities = manager.entities;
        String text = kotlin.text.StringsKt.trim((CharSequence) builder.toString().replace(heading, "")).toString();
        if (inExplain.element && !flag) {
            // An explanation ends at a blackboard heading: it belongs to the last entity.
            inExplain.element = false;
            segmentIndex.element++;
            ((ExplainEntity) kotlin.collections.CollectionsKt.last(entities)).setExplain(text + "\n");
            entities.add(new ExplainEntity("板书" + label, "", ""));
        } else if (inExplain.element) {
            // An explanation heading while explaining: the text so far goes to the entity at
            // segmentIndex, when there is one.
            int current = segmentIndex.element;
            if (current >= 0 && current < entities.size()) {
                entities.get(current).setExplain(text + "\n");
                segmentIndex.element++;
            }
        } else {
            // Blackboard text ends at the next heading; an explanation heading starts explaining,
            // a blackboard heading opens another entity.
            ((ExplainEntity) kotlin.collections.CollectionsKt.last(entities)).setBlackboardWriting(text);
            if (flag) {
                inExplain.element = true;
            } else {
                entities.add(new ExplainEntity("板书" + label, "", ""));
            }
        }
        kotlin.text.StringsKt.clear(builder);
    }
}
