/*
 * Declares an empty public class with no fields or methods.
 */
package com.belvibex.iips.test;

public class SessionGenerator {

}
