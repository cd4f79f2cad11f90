/*
 * Holds a serializable form group: an id, a title and an optional description, each with an
 * optional translation list, plus an ordered list of fields and an optional display condition.
 * Instances come either from the serializer through the mask constructor or from the id-only
 * constructor, which the START and END markers use. findChildElement searches the fields
 * depth-first and descends into any field that is itself a container. isDataValid checks each
 * field against its entry in a map keyed by field id. equals, hashCode and toString cover the
 * seven serialized properties but not isActive.
 */
package org.melravik.eyes.forms;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import org.melravik.eyes.forms.conditionals.ConditionalFormElement;
import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.forms.fields.FormField;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class FormGroup implements FormContainer, ConditionalFormElement {

  public static final FormGroup$Companion Companion = new FormGroup$Companion();

  public final String id;

  public final String titleDefault;

  /**
   * Null when the title_i18n element was absent or explicitly null.
   */
  public final List titleI18n;

  public final String descriptionDefault;

  public final List descriptionI18n;

  public final List<FormField> fields;

  public final FormElementCondition condition;

  /**
   * Runtime-only flag that starts true in both constructors; it is not serialized and takes no
   * part in equals or hashCode.
   */
  public boolean isActive;

  @Override
  public final boolean isActive() {
    return this.isActive;
  }

  @Override
  public final void setActive(boolean value) {
    this.isActive = value;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  @Override
  public final String getTitleDefault() {
    return this.titleDefault;
  }

  @Override
  public final List getTitleTranslations() {
    return this.titleI18n;
  }

  @Override
  public final String getDescriptionDefault() {
    return this.descriptionDefault;
  }

  @Override
  public final List getDescriptionTranslations() {
    return this.descriptionI18n;
  }

  // Used by the generated serializer; seenMask has one bit per decoded property.
  public FormGroup(final int seenMask, final String id, final String titleDefault, final List titleI18n,
      final String descriptionDefault, final List descriptionI18n, final List fields,
      final FormElementCondition condition) {
    // id, title and fields are required
    if (0x23 != (seenMask & 0x23)) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0x23, FormGroup$$serializer.descriptor);
      throw null;
    }
    this.id = id;
    this.titleDefault = titleDefault;
    // An optional element that was never decoded falls back to null, whatever argument was passed.
    if ((seenMask & 0x04) == 0) {
      this.titleI18n = null;
    } else {
      this.titleI18n = titleI18n;
    }
    if ((seenMask & 0x08) == 0) {
      this.descriptionDefault = null;
    } else {
      this.descriptionDefault = descriptionDefault;
    }
    if ((seenMask & 0x10) == 0) {
      this.descriptionI18n = null;
    } else {
      this.descriptionI18n = descriptionI18n;
    }
    this.fields = fields;
    if ((seenMask & 0x40) == 0) {
      this.condition = null;
    } else {
      this.condition = condition;
    }
    this.isActive = true;
  }

  /**
   * Produces a group with an empty title, an empty immutable field list and no condition.
   */
  public FormGroup(final String id) {
    final List emptyFields = EmptyList.INSTANCE;
    this.id = id;
    titleDefault = "";
    titleI18n = null;
    descriptionDefault = null;
    descriptionI18n = null;
    fields = emptyFields;
    condition = null;
    this.isActive = true;
  }

  @Override
  public final List getChildElements() {
    return fields;
  }

  @Override
  public final FormElementCondition getCondition() {
    return condition;
  }

  @Override
  public final FormElement findChildElement(final String elementId) {
    // Fields are checked in list order and a field's own id is tested before its descendants, so
    // the first match depth-first wins.
    for (final Object item : fields) {
      // Assumes every element of fields is a FormField; anything else raises ClassCastException.
      final FormElement field = (FormField) item;
      if (Intrinsics.areEqual(field.getId(), elementId)) {
        return field;
      }

      if (field instanceof FormContainer) {
        // Search nested containers as well
        final FormElement childElement = ((FormContainer) field).findChildElement(elementId);
        if (childElement != null) {
          return childElement;
        }
      }
    }
    return null;
  }

  /**
   * Indexes line up with the descriptor, and only index 5 needs a prebuilt serializer because
   * fields is a list of FormField.
   */
  public static final KSerializer[] $childSerializers = {
      null, null, null, null, null, new ArrayListSerializer(FormField.Companion.serializer()), null
  };

  /**
   * Marker groups with no fields, so isDataValid on either of them always returns true.
   */
  public static final FormGroup START = new FormGroup("__start__");
  public static final FormGroup END = new FormGroup("__end__");

  /**
   * Returns false at the first field that rejects its value and true for an empty field list; a
   * null map is treated as if every value were missing.
   */
  public final boolean isDataValid(final Map data) {
    for (final Object item : fields) {
      final FormField field = (FormField) item;
      JsonElement result = null;
      if (data != null) {
        result = (JsonElement) data.get(field.getId());
      }
      if (result == null) {
        // A missing key becomes JsonNull, so each field decides for itself whether an absent value
        // is acceptable.
        result = JsonNull.INSTANCE;
      }

      if (!field.isDataValid(result)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FormGroup)) {
      return false;
    }
    final FormGroup group = (FormGroup) other;
    return Intrinsics.areEqual(id, group.id)
        && Intrinsics.areEqual(titleDefault, group.titleDefault)
        && Intrinsics.areEqual(titleI18n, group.titleI18n)
        && Intrinsics.areEqual(descriptionDefault, group.descriptionDefault)
        && Intrinsics.areEqual(descriptionI18n, group.descriptionI18n)
        && Intrinsics.areEqual(fields, group.fields)
        && Intrinsics.areEqual(condition, group.condition);
  }

  @Override
  public final int hashCode() {
    // Uses the usual 31 multiplier with 0 for nulls; isActive is left out, which keeps the hash
    // consistent with equals.
    int result = id.hashCode() * 31;
    result = ((result) + (titleDefault).hashCode()) * 31;
    result = (result + (titleI18n == null ? 0 : titleI18n.hashCode())) * 31;
    result = (result + (descriptionDefault == null ? 0 : descriptionDefault.hashCode())) * 31;
    result = (result + (descriptionI18n == null ? 0 : descriptionI18n.hashCode())) * 31;
    result = (fields.hashCode() + result) * 31;
    return result + (condition == null ? 0 : condition.hashCode());
  }

  @Override
  public final String toString() {
    // Translation lists are rendered through TranslationProvider.describe instead of the List's
    // own toString.
    return new StringBuilder("FormGroup(id=").append(id)
        .append(", titleDefault=").append(titleDefault)
        .append(", titleI18n=")
        .append(titleI18n == null ? "null" : (Object) TranslationProvider.describe(titleI18n))
        .append(", descriptionDefault=").append(descriptionDefault)
        .append(", descriptionI18n=")
        .append(descriptionI18n == null ? "null" : (Object) TranslationProvider.describe(descriptionI18n))
        .append(", fields=").append(fields)
        .append(", condition=").append(condition)
        .append(')')
        .toString();
  }
}
