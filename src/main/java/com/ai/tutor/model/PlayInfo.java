/*
 * Mutable position made of a segment and an index, both zero at construction; reset sets both back
 * to zero in one call.
 */
package com.ai.tutor.model;

public final class PlayInfo {
    private int segment;
    private int index;

    public final int getSegment() {
        return this.segment;
    }

    public final void setSegment(int segment) {
        this.segment = segment;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public PlayInfo() {
    }

    public final void reset() {
        this.segment = this.index = 0;
    }
}
