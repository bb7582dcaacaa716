/*
 * Builds a descriptor chain of three fields (errorCode, imageInfo, isColdCall) with tags 1 to 3
 * when the class loads. It also holds one shared ValueEncoder whose encode never returns normally.
 */
package app.vision2;

import common.Helpers;
import descriptor.DescriptorBuilder;
import encoding.DescriptorFactory;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;
import util.ProtoTag;

public final class ErrorEventEncoder implements ValueEncoder {
    /**
     * INSTANCE exists before the static block below runs, because static initializers run in
     * textual order.
     */
    public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    static {
        DescriptorBuilder errorCode = DescriptorFactory.builder("errorCode");
        ProtoTag tag1 = new ProtoTag(6);
        tag1.tag = 1;
        DescriptorBuilder imageInfo = Helpers.chainField(tag1, errorCode, "imageInfo");
        ProtoTag tag2 = new ProtoTag(6);
        tag2.tag = 2;
        DescriptorBuilder isColdCall = Helpers.chainField(tag2, imageInfo, "isColdCall");
        ProtoTag tag3 = new ProtoTag(6);
        tag3.tag = 3;
        EncoderFields.finishField(tag3, isColdCall);
    }

    // Always fails with a NullPointerException.
    @Override
    public final void encode(Object obj, Object obj2) {
        Helpers.inspect(obj);
        // A non-null obj2 that is not a ValueEncoderContext throws ClassCastException here, before
        // the throw below is reached; null passes the cast.
        ValueEncoderContext context = (ValueEncoderContext) obj2;
        throw null;
    }
}
