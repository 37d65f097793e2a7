/*
 * Empty class with no fields or methods.
 */
package com.valrivio.model;

public class RecordModel {
}
