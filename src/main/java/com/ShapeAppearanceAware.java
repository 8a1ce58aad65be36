package com;

/** Implemented by components whose shape appearance can be set. */
public interface ShapeAppearanceAware {
  /**
   * Sets the {@link ShapeAppearanceSpec} of a component.
   */
  void setShapeAppearanceModel(ShapeAppearanceSpec shapeAppearanceModel);
}
