/*
 * Empty class with no fields; only its type distinguishes instances.
 */
package com.sytenia.event;

public class TakeOutActivityOrderEntiy {
}
