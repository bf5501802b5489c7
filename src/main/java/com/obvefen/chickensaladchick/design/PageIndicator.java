/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obvefen.chickensaladchick.design;

public class PageIndicator {
}
