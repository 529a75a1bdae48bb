/*
 * Wraps one int index, given at construction and changeable through the setter, with no range
 * check applied.
 */
package com.sytenia.event;

public class EventsForMainChooseEntiy {
    private int curIndex;

    public EventsForMainChooseEntiy(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
