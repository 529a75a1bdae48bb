/*
 * Holds a single public, mutable msg string with no validation.
 */
package com.sytenia.event;

public class ClipboardEntiy {

    public String msg;
}
