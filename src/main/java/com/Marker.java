/*
 * Empty interface with no members; implementing it only adds this type.
 */
package com;

public interface Marker {

}
