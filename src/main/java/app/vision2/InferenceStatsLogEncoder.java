/*
 * Builds a descriptor chain of three fields, logEventKey, eventCount and inferenceDurationStats,
 * tagged 1 to 3 as the class loads. It also holds one shared ValueEncoder whose encode never
 * returns normally.
 */
package app.vision2;

import common.Helpers;
import descriptor.DescriptorBuilder;
import encoding.DescriptorFactory;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import util.ProtoTag;

public final class InferenceStatsLogEncoder implements ValueEncoder {
    public static final InferenceStatsLogEncoder INSTANCE = new InferenceStatsLogEncoder();

    static {
        DescriptorBuilder logEventKey = DescriptorFactory.builder("logEventKey");
        // Each ProtoTag gets its tag number before use, and the builder from one step is the input
        // to the next, so the order here matters.
        ProtoTag tag1 = new ProtoTag(6);
        tag1.tag = 1;
        DescriptorBuilder eventCount = Helpers.chainField(tag1, logEventKey, "eventCount");
        ProtoTag tag2 = new ProtoTag(6);
        tag2.tag = 2;
        DescriptorBuilder inferenceDurationStats = Helpers.chainField(tag2, eventCount, "inferenceDurationStats");
        ProtoTag tag3 = new ProtoTag(6);
        tag3.tag = 3;
        EncoderFields.finishField(tag3, inferenceDurationStats);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object obj, Object obj2) {
        Helpers.inspect(obj);
        // A non-null obj2 that is not a ValueEncoderContext throws ClassCastException here, before
        // the throw is reached.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
