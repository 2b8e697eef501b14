/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.fenvinix.game;

public class BigMap {


}
