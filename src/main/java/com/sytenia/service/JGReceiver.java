/*
 * Declares an empty class with no members or behaviour.
 */
package com.sytenia.service;

public class JGReceiver{
}
