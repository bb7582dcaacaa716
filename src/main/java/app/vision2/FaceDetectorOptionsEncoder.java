/*
 * Builds a descriptor chain of six fields, mode through minFaceSize, tagged 1 to 6, once when the
 * class loads. It also holds one shared ValueEncoder instance, and its encode never completes
 * normally.
 */
package app.vision2;

import common.Helpers;
import descriptor.DescriptorBuilder;
import encoding.DescriptorFactory;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import util.ProtoTag;

public final class FaceDetectorOptionsEncoder implements ValueEncoder {
    public static final FaceDetectorOptionsEncoder INSTANCE = new FaceDetectorOptionsEncoder();

    static {
        DescriptorBuilder mode = DescriptorFactory.builder("mode");
        // Each chainField call takes the builder that the step before it returned, so these steps
        // must keep this order; each ProtoTag gets its tag set before it is passed on.
        ProtoTag tag1 = new ProtoTag(6);
        tag1.tag = 1;
        DescriptorBuilder landmark = Helpers.chainField(tag1, mode, "landmark");
        ProtoTag tag2 = new ProtoTag(6);
        tag2.tag = 2;
        DescriptorBuilder classification = Helpers.chainField(tag2, landmark, "classification");
        ProtoTag tag3 = new ProtoTag(6);
        tag3.tag = 3;
        DescriptorBuilder prominentFaceOnly = Helpers.chainField(tag3, classification, "prominentFaceOnly");
        ProtoTag tag4 = new ProtoTag(6);
        tag4.tag = 4;
        DescriptorBuilder tracking = Helpers.chainField(tag4, prominentFaceOnly, "tracking");
        ProtoTag tag5 = new ProtoTag(6);
        tag5.tag = 5;
        DescriptorBuilder minFaceSize = Helpers.chainField(tag5, tracking, "minFaceSize");
        ProtoTag tag6 = new ProtoTag(6);
        tag6.tag = 6;
        // Tag 6 and the minFaceSize builder go to finishField, which closes the chain.
        EncoderFields.finishField(tag6, minFaceSize);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object obj, Object obj2) {
        Helpers.inspect(obj);
        // A non-null obj2 that is not a ValueEncoderContext throws ClassCastException here, ahead
        // of the throw.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
