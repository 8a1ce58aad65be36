/*
 * Abstract extension of BaseTask that adds no members of its own.
 */
package com;

public abstract class AbstractBaseTask extends BaseTask {
}
