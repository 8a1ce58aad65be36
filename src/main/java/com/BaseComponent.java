/*
 * Empty abstract type that gives subclasses a common supertype and nothing else.
 */
package com;

public abstract class BaseComponent
{
}
