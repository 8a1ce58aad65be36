/*
 * Three alignment choices, each carrying a fixed int code (0, 1, 2) in value.
 */
package com;

public enum Alignment {
   START(0),
   END(1),
   CENTER(2);

   public final int value;

   private Alignment(int value) {
      this.value = value;
   }
}
