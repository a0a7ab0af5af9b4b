/*
 * A type with no fields or methods, passed to MySocietyListFragment's unit click handler.
 */
package com.caldetec.helper;

public class UnitItem {
}
