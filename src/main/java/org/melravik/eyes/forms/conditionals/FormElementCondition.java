/*
 * Holds a form element's condition: a map of named field queries plus a boolean expression in
 * JSON, with a recursive evaluator for such expressions. The serialization constructor requires
 * the query map. When no expression was decoded, it derives one: constant true for an empty map,
 * otherwise a reference to the first key. evaluate walks a single-key expression over a
 * name-to-boolean map. The cache field is such a map, whose missing keys fall back through
 * getValue lookups to the default_ of the matching query. Equality, hashing and toString use only
 * params and expression.
 */
package org.melravik.eyes.forms.conditionals;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;


@Serializable
public final class FormElementCondition {

    public static final FormElementCondition$Companion Companion = new FormElementCondition$Companion();

    /**
     * Index 0 decodes "values" into a LinkedHashMap of String keys to FieldConditionQuery, which
     * keeps key order so that the "first key" rule gives the same answer after a round trip. Index
     * 1 is null, and the serializer uses JsonObjectSerializer there instead.
     */
    public static final KSerializer[] $childSerializers = {new LinkedHashMapSerializer(StringSerializer.INSTANCE, FieldConditionQuery$$serializer.INSTANCE), null};

    /**
     * Starts empty. Lookups made with MapsKt.getValue, as evaluate does, return the params entry's
     * default_ for keys not yet stored, while plain get returns null for them.
     */
    public final Map<String, Boolean> cache;
    public final JsonObject expression;
    public final Map<String, FieldConditionQuery> params;

    /**
     * Serialization constructor: bit 0 of seen marks "values" as present, bit 1 marks "expression"; a
     * missing "values" throws.
     */
    public FormElementCondition(int seen, Map map, JsonObject jsonObject) {
        LinkedHashMap linkedHashMap;
        // Bit 0 clear means "values" never arrived, and throwMissingFieldException reports it
        // using the descriptor's element names.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FormElementCondition$$serializer.descriptor);
            throw null;
        }
        this.params = map;
        // Without an explicit expression: always true when there are no values, otherwise the first field's value
        if ((seen & 2) == 0) {
            LinkedHashMap linkedHashMap2 = new LinkedHashMap();
            if (map.isEmpty()) {
                linkedHashMap = linkedHashMap2;
                linkedHashMap.put("constant", JsonElementKt.JsonPrimitive(Boolean.TRUE));
            } else {
                linkedHashMap = linkedHashMap2;
                // Example: values with keys "x" then "y" give {"field":"x"}, and empty values give
                // {"constant":true}. serialize repeats this rule to decide whether to omit the
                // expression.
                linkedHashMap.put("field", JsonElementKt.JsonPrimitive((String) CollectionsKt.first(map.keySet())));
            }
            this.expression = new JsonObject(linkedHashMap);
        } else {
            this.expression = jsonObject;
        }
        // The lambda reads params at lookup time, so the default is computed each time a key
        // absent from the cache is read through getValue.
        this.cache = MapsKt.withDefaultMutable(new LinkedHashMap(), key -> params.get(key).default_);
    }

    // Evaluates a single-key boolean expression (constant, field, not, and, or, xor); any failure yields false
    public static boolean evaluate(Map<String, Boolean> map, JsonObject jsonObject) {
        Object result = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(map, "vals");
        Intrinsics.checkNotNullParameter(jsonObject, "expr");
        try {
            // single throws IllegalArgumentException for more than one entry and
            // NoSuchElementException for none, and both are caught below. An expression therefore
            // needs exactly one key to evaluate to anything but false.
            Map.Entry entry = (Map.Entry) CollectionsKt.single(jsonObject.entrySet());
            // Function names match case-insensitively, so "AND" and "And" both select and.
            String lowerCase = ((String) entry.getKey()).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Each case checks equals after matching the hash, since different strings can share a
            // hash code. A hash match with a different name falls through to the unknown-function
            // error.
            switch (lowerCase.hashCode()) {
                case -567811164:
                    if (lowerCase.equals("constant")) {
                        // A value that is not a boolean literal throws inside the try, so the
                        // result is false.
                        result = Boolean.valueOf(JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue())));
                        break;
                    }
                    throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                case 3555:
                    if (lowerCase.equals("or")) {
                        // or short-circuits: the first true child sets true and later children are
                        // not evaluated. An empty array gives false.
                        List content = JsonElementKt.getJsonArray((JsonElement) entry.getValue());
                        if (!content.isEmpty()) {
                            Iterator it = content.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    // Each recursive call catches its own failures and returns
                                    // false, so a malformed child counts as false instead of
                                    // failing the whole or.
                                    if (evaluate(map, JsonElementKt.getJsonObject((JsonElement) it.next()))) {
                                        result = Boolean.TRUE;
                                        break;
                                    }
                                } else {
                                    result = Boolean.FALSE;
                                    break;
                                }
                            }
                            break;
                        } else {
                            result = Boolean.FALSE;
                            break;
                        }
                    } else {
                        throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                    }
                case 96727:
                    if (lowerCase.equals("and")) {
                        // and mirrors or: it stops at the first false child, and an empty array
                        // gives true. Example: [{"constant":true},{"field":"a"}] with a false
                        // returns false after two calls.
                        List content2 = JsonElementKt.getJsonArray((JsonElement) entry.getValue());
                        if (!content2.isEmpty()) {
                            Iterator it2 = content2.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    if (!evaluate(map, JsonElementKt.getJsonObject((JsonElement) it2.next()))) {
                                        result = Boolean.FALSE;
                                        break;
                                    }
                                } else {
                                    result = Boolean.TRUE;
                                    break;
                                }
                            }
                            break;
                        } else {
                            result = Boolean.TRUE;
                            break;
                        }
                    } else {
                        throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                    }
                case 109267:
                    if (lowerCase.equals("not")) {
                        // not takes a single object, not an array.
                        result = Boolean.valueOf(!evaluate(map, JsonElementKt.getJsonObject((JsonElement) entry.getValue())));
                        break;
                    }
                    throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                case 118875:
                    if (lowerCase.equals("xor")) {
                        // xor evaluates every child without short-circuiting and returns true when
                        // an odd number of them are true. For example, three true children give
                        // true, and an empty array gives false.
                        Iterator it3 = JsonElementKt.getJsonArray((JsonElement) entry.getValue()).iterator();
                        boolean odd = false;
                        while (it3.hasNext()) {
                            odd ^= evaluate(map, JsonElementKt.getJsonObject((JsonElement) it3.next()));
                        }
                        result = Boolean.valueOf(odd);
                        break;
                    } else {
                        throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                    }
                case 97427706:
                    if (lowerCase.equals("field")) {
                        // getValue throws NoSuchElementException for a missing name on a plain
                        // map, which is caught and gives false. On a map built with
                        // withDefaultMutable, such as cache, the default is returned instead.
                        result = MapsKt.getValue(map, JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
                        break;
                    } else {
                        throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
                    }
                default:
                    throw new IllegalArgumentException("Unknown boolean function \"" + ((String) entry.getKey()) + "\"");
            }
        } catch (IllegalArgumentException e) {
            // Failures are printed, not rethrown, so callers only ever see false.
            StringBuilder append = new StringBuilder().append("Could not evaluate Boolean expression: ").append(jsonObject);
            System.out.println(append.toString());
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            StringBuilder append2 = new StringBuilder().append("Expected Boolean literal, found something else: ").append(jsonObject);
            System.out.println(append2.toString());
            e2.printStackTrace();
        } catch (NoSuchElementException e3) {
            StringBuilder append3 = new StringBuilder().append("Expected Boolean expression, but could not find match: ").append(jsonObject);
            System.out.println(append3.toString());
            e3.printStackTrace();
        }
        // result starts as Unit, so any path that leaves it unset, including a caught exception,
        // yields false.
        return Intrinsics.areEqual(Boolean.TRUE, result);
    }

    public final int hashCode() {
        // Uses only params and expression, matching equals, so cache never affects hashing.
        return (this.params.hashCode() * 31) + this.expression.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormElementCondition) {
                FormElementCondition formElementCondition = (FormElementCondition) obj;
                return Intrinsics.areEqual(this.params, formElementCondition.params) && Intrinsics.areEqual(this.expression, formElementCondition.expression);
            }
            return false;
        }
        return true;
    }

    public final String toString() {
        return "FormElementCondition(params=" + this.params + ", expression=" + this.expression + ")";
    }
}
