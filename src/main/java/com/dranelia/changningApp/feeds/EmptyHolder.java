/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.dranelia.changningApp.feeds;

public final class EmptyHolder {
}
