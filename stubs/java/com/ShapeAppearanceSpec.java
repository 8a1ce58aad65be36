// Stand-in for the material library's ShapeAppearanceModel.
package com;

public class ShapeAppearanceSpec {
}
