/*
 * An insertion-ordered map that can be frozen: clear, put, putAll and remove each call
 * checkMutable first, which throws UnsupportedOperationException once mutable is false. put
 * refuses null values, and equals and hashCode treat byte-array values specially instead of by
 * array identity. EMPTY is a shared instance frozen when the class loads.
 */
package com;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MutableFlagLinkedMap<K, V> extends LinkedHashMap<K, V> {
   /**
    * Shared instance frozen in the static block right after construction, so clear, put, putAll or
    * remove on it throws.
    */
   public static final MutableFlagLinkedMap EMPTY;
   public boolean mutable;

   static {
      MutableFlagLinkedMap emptyMap = new MutableFlagLinkedMap();
      EMPTY = emptyMap;
      emptyMap.mutable = false;
   }

   public MutableFlagLinkedMap() {
      this.mutable = true;
   }

   public MutableFlagLinkedMap(Map<K, V> map) {
      super(map);
      this.mutable = true;
   }

   /**
    * Sends byte arrays to Internal.hashCode, since an array's own hashCode is based on identity;
    * SizedItem values are refused with UnsupportedOperationException.
    */
   public static int hashCodeOf(Object value) {
      if (value instanceof byte[]) {
         return Internal.hashCode((byte[]) value);
      }
      if (value instanceof SizedItem) {
         throw new UnsupportedOperationException();
      }
      return value.hashCode();
   }

   public final void checkMutable() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public final void clear() {
      this.checkMutable();
      super.clear();
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      // An empty map returns Collections.emptySet() instead of its own entry set.
      return (Set)(this.isEmpty() ? Collections.emptySet() : super.entrySet());
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Map) {
         Map map = (Map)other;
         if (this == map) {
            return true;
         }
         if (this.size() == map.size()) {
            for (Map.Entry<K, V> entry : this.entrySet()) {
               if (!map.containsKey(entry.getKey())) {
                  return false;
               }

               Object value = entry.getValue();
               Object otherValue = map.get(entry.getKey());
               // Byte-array values are compared by content with Arrays.equals; all other values
               // use equals.
               if (value instanceof byte[] && otherValue instanceof byte[]) {
                  if (!Arrays.equals((byte[])value, (byte[])otherValue)) {
                     return false;
                  }
               } else if (!value.equals(otherValue)) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int result = 0;
      for (Map.Entry<K, V> entry : this.entrySet()) {
         int keyHash = hashCodeOf(entry.getKey());
         // Each entry adds key hash XOR value hash, the formula Map.hashCode specifies, so the sum
         // does not depend on entry order.
         result += hashCodeOf(entry.getValue()) ^ keyHash;
      }

      return result;
   }

   @Override
   public final V put(K key, V value) {
      this.checkMutable();
      Internal.checkNotNull(key);
      // A null value throws NullPointerException before anything is stored.
      if (value == null) {
         throw new NullPointerException();
      }
      return super.put(key, value);
   }

   @Override
   public final void putAll(Map<? extends K, ? extends V> map) {
      this.checkMutable();
      // Every key and value goes through Internal.checkNotNull before super.putAll, so a throw
      // there leaves the map unchanged.
      for (K key : map.keySet()) {
         Internal.checkNotNull(key);
         Internal.checkNotNull(map.get(key));
      }

      super.putAll(map);
   }

   @Override
   public final V remove(Object key) {
      this.checkMutable();
      return super.remove(key);
   }
}
