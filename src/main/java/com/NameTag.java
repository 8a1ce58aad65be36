/*
 * Holds a key and value string; flags is set to 129 whatever enabled is.
 */
package com;

public final class NameTag {
   public final String key;
   public final int flags;
   public final String value;

   public NameTag(String key, String value, boolean enabled) {
      this.key = key;
      this.value = value;
      this.flags = 129;
   }
}
