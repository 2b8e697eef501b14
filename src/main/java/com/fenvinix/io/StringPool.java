/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenvinix.io;

public class StringPool {
}
