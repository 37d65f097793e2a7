/*
 * Another empty abstract base class with no members, for subclasses to extend.
 */
package com.valrivio.helper;

public abstract class ReservedHelperBaseTwo {
}
