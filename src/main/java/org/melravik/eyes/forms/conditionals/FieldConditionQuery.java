/*
 * Immutable value holding a field id, an optional method name, a boolean default and optional JSON
 * args. The serializer builds it through the mask constructor, which rejects input without id.
 * Missing optional properties are replaced with null or false. equals and hashCode both cover all
 * four properties, so two queries decoded from equivalent input compare equal.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonObject;

@Serializable
public final class FieldConditionQuery {
   public static final FieldConditionQuery$Companion Companion = new FieldConditionQuery$Companion();
   public final String id;
   public final String method;
   public final boolean default_;
   public final JsonObject args;

   // Each bit of seenMask marks a property that was present in the decoded input; only "id" is required.
   public FieldConditionQuery(int seenMask, String id, String method, boolean default_, JsonObject args) {
      // The helper throws a missing-field exception naming id, so the throw after it is never
      // reached.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, FieldConditionQuery$$serializer.descriptor);
         throw null;
      }
      this.id = id;
      // A clear bit means the property was absent. Absent properties fall back to the same
      // defaults the serializer omits, so an encode and decode round trip reproduces an equal
      // object.
      if ((seenMask & 2) == 0) {
         this.method = null;
      } else {
         this.method = method;
      }
      if ((seenMask & 4) == 0) {
         this.default_ = false;
      } else {
         this.default_ = default_;
      }
      if ((seenMask & 8) == 0) {
         this.args = null;
      } else {
         this.args = args;
      }
   }

   @Override
   public final int hashCode() {
      // Uses 31-based accumulation over id, method, default and args, with a null method or args
      // contributing 0.
      int idHash = id.hashCode() * 31;
      String method = this.method;
      int methodHash = (idHash + (method == null ? 0 : method.hashCode())) * 31;
      int defaultHash = ((methodHash) + Boolean.hashCode(default_)) * 31;
      JsonObject args = this.args;
      return defaultHash + (args != null ? args.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FieldConditionQuery)) {
         return false;
      }
      FieldConditionQuery query = (FieldConditionQuery) other;
      if (!Intrinsics.areEqual(this.id, query.id)) {
         return false;
      }
      if (!Intrinsics.areEqual(method, query.method)) {
         return false;
      }
      if (default_ != query.default_) {
         return false;
      }
      if (!Intrinsics.areEqual(args, query.args)) {
         return false;
      }
      return true;
   }

   @Override
   public final String toString() {
      // The flag is printed under the serialized name "default" rather than the field name.
      return "FieldConditionQuery(id=" + id + ", method=" + method + ", default=" + default_ + ", args=" + args + ")";
   }
}
