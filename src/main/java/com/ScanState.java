/*
 * Mutable holder with three int positions starting at 0 and a size starting at 32.
 */
package com;

public final class ScanState {

	public int low = 0;
	public int high = 0;
	public int mark = 0;
	public int size = 32;
};
