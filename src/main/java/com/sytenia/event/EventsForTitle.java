/*
 * Holds one float offset, fixed at construction and exposed only through a getter.
 */
package com.sytenia.event;

public class EventsForTitle {
    private float offsetToTop;

    public EventsForTitle(float offsetToTop) {
        this.offsetToTop = offsetToTop;
    }

    public float getOffsetToTop() {
        return offsetToTop;
    }
}
