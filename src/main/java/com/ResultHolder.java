/*
 * Empty generic marker interface parameterized by a result type R.
 */
package com;

public interface ResultHolder<R> {
}
