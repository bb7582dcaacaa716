/*
 * Builds a descriptor chain of four fields (inferenceCommonLogEvent, imageInfo, detectorOptions,
 * objectInfos) with tags 1 to 4 when the class loads. It also holds one shared ValueEncoder whose
 * encode never completes normally.
 */
package app.vision2;

import common.Helpers;
import descriptor.DescriptorBuilder;
import encoding.DescriptorFactory;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import util.ProtoTag;

public final class ObjectDetectionEventEncoder implements ValueEncoder {
    /**
     * INSTANCE is created before the static block runs, since static initializers run in source
     * order.
     */
    public static final ObjectDetectionEventEncoder INSTANCE = new ObjectDetectionEventEncoder();

    static {
        DescriptorBuilder inferenceCommonLogEvent = DescriptorFactory.builder("inferenceCommonLogEvent");
        // Every step passes the builder from the step before it to chainField along with a newly
        // tagged ProtoTag; tag 4 ends the chain in finishField.
        ProtoTag tag1 = new ProtoTag(6);
        tag1.tag = 1;
        DescriptorBuilder imageInfo = Helpers.chainField(tag1, inferenceCommonLogEvent, "imageInfo");
        ProtoTag tag2 = new ProtoTag(6);
        tag2.tag = 2;
        DescriptorBuilder detectorOptions = Helpers.chainField(tag2, imageInfo, "detectorOptions");
        ProtoTag tag3 = new ProtoTag(6);
        tag3.tag = 3;
        DescriptorBuilder objectInfos = Helpers.chainField(tag3, detectorOptions, "objectInfos");
        ProtoTag tag4 = new ProtoTag(6);
        tag4.tag = 4;
        EncoderFields.finishField(tag4, objectInfos);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object obj, Object obj2) {
        Helpers.inspect(obj);
        // A non-null obj2 of any other type throws ClassCastException here, ahead of the throw
        // below; null passes.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
