// Stand-in for the bundled ads SDK's base of its legacy ad classes.
package com;

public abstract class BaseAd {
}
