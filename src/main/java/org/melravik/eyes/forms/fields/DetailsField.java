/*
 * Models a details form field: a required id and title, plus optional title and description
 * translations, description, display condition and optional flag, built from a serializer-supplied
 * presence mask. It meets the FormField contract through getters over its final fields. Its data
 * checks accept everything: isDataValid and evaluateConditionQuery both return true after
 * null-checking the data. equals and hashCode cover every field except optional, and toString also
 * leaves optional out.
 */
package org.melravik.eyes.forms.fields;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonElement;

import org.melravik.eyes.forms.conditionals.FieldConditionQuery;
import org.melravik.eyes.forms.conditionals.FormElementCondition;
import org.melravik.eyes.resources.TranslationProvider;

@Serializable
public final class DetailsField extends FormField
{
    public final String id;
    
    public final String titleDefault;
    
    /**
     * Kept in memory as a plain string list. It is wrapped in TranslationProvider only when
     * serialized or printed, and it stays null when title_i18n was absent.
     */
    public final List<TranslationProvider.Translation> titleI18n;
    
    public final String descriptionDefault;
    
    public final List<TranslationProvider.Translation> descriptionI18n;
    
    public final FormElementCondition condition;
    
    /**
     * Each mask bit marks one decoded element in descriptor order: 1 id, 2 title, 4 title_i18n, 8
     * description, 0x10 description_i18n, 0x20 condition, 0x40 optional. Absent elements fall back
     * to null, and optional falls back to true. Example: mask 3 gives a field with only id and
     * title and optional true, while mask 1 reports title as missing.
     */
    public DetailsField(final int mask, final String id, final String titleDefault, final String descriptionDefault,
            final List<TranslationProvider.Translation> titleI18n, final List<TranslationProvider.Translation> descriptionI18n, final FormElementCondition condition,
            final boolean optional)
    {
        super();
        // "id" and "title" (bits 0 and 1) are required
        if(3 != (mask & 3))
        {
            // Passes the received mask, the required mask 3 and the descriptor to report which
            // required elements are missing.
            PluginExceptionsKt.throwMissingFieldException(mask, 3, DetailsField$$serializer.descriptor);
            throw null;
        }
        this.id = id;
        this.titleDefault = titleDefault;
        if((mask & 4) == 0)
        {
            this.titleI18n = null;
        }
        else
        {
            this.titleI18n = titleI18n;
        }
        if((mask & 8) == 0)
        {
            this.descriptionDefault = null;
        }
        else
        {
            this.descriptionDefault = descriptionDefault;
        }
        if((mask & 0x10) == 0)
        {
            this.descriptionI18n = null;
        }
        else
        {
            this.descriptionI18n = descriptionI18n;
        }
        if((mask & 0x20) == 0)
        {
            this.condition = null;
        }
        else
        {
            this.condition = condition;
        }
        // An unset bit 0x40 means optional was not in the input, so the field defaults to
        // optional. The serializer omits optional when it is true, so this default round-trips.
        if((mask & 0x40) == 0)
        {
            this.optional = true;
        }
        else
        {
            this.optional = optional;
        }
    }
    
    @Override
    public String getId()
    {
        return this.id;
    }
    
    @Override
    public String getTitleDefault()
    {
        return this.titleDefault;
    }
    
    @Override
    public List<TranslationProvider.Translation> getTitleTranslations()
    {
        return this.titleI18n;
    }
    
    @Override
    public String getDescriptionDefault()
    {
        return this.descriptionDefault;
    }
    
    @Override
    public List<TranslationProvider.Translation> getDescriptionTranslations()
    {
        return this.descriptionI18n;
    }
    
    @Override
    public FormElementCondition getCondition()
    {
        return this.condition;
    }
    
    @Override
    public boolean getOptional()
    {
        return this.optional;
    }
    
    /**
     * Defaults to true when absent from the input. It takes no part in equals, hashCode or
     * toString.
     */
    public final boolean optional;
    
    /**
     * After the null check the result is always true, whatever the content of data.
     */
    @Override
    public boolean isDataValid(final JsonElement data)
    {
        Intrinsics.checkNotNullParameter((Object)data, "data");
        return true;
    }
    
    /**
     * Every query is treated as satisfied. Only the data argument is null-checked, and
     * fieldConditionQuery is never inspected.
     */
    @Override
    public boolean evaluateConditionQuery(final FieldConditionQuery fieldConditionQuery, final JsonElement jsonElement)
    {
        Intrinsics.checkNotNullParameter((Object)jsonElement, "data");
        return true;
    }
    
    @Override
    public boolean equals(final Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof DetailsField))
        {
            return false;
        }
        final DetailsField detailsField = (DetailsField) other;
        if(!Intrinsics.areEqual(this.id, detailsField.id))
        {
            return false;
        }
        if(!Intrinsics.areEqual(this.titleDefault, detailsField.titleDefault))
        {
            return false;
        }
        // Two null lists count as equal, and a null list against a non-null one is unequal before
        // areEqual is consulted. The description lists below follow the same rule.
        final List<TranslationProvider.Translation> titleI18n = this.titleI18n;
        final List<TranslationProvider.Translation> titleI18n2 = detailsField.titleI18n;
        if(titleI18n == null)
        {
            if(titleI18n2 != null)
            {
                return false;
            }
        }
        else
        {
            if(titleI18n2 == null)
            {
                return false;
            }
            if(!Intrinsics.areEqual(titleI18n, titleI18n2))
            {
                return false;
            }
        }
        if(!Intrinsics.areEqual(this.descriptionDefault, detailsField.descriptionDefault))
        {
            return false;
        }
        final List<TranslationProvider.Translation> descriptionI18n = this.descriptionI18n;
        final List<TranslationProvider.Translation> descriptionI18n2 = detailsField.descriptionI18n;
        if(descriptionI18n == null)
        {
            if(descriptionI18n2 != null)
            {
                return false;
            }
        }
        else
        {
            if(descriptionI18n2 == null)
            {
                return false;
            }
            if(!Intrinsics.areEqual(descriptionI18n, descriptionI18n2))
            {
                return false;
            }
        }
        if(!Intrinsics.areEqual(this.condition, detailsField.condition))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Combines the same fields equals compares, with each null mapped to 0, using the usual
     * multiply-by-31 chain so equal instances hash alike. optional is left out on both sides.
     */
    @Override
    public int hashCode()
    {
        final int idHash = this.id.hashCode();
        final int titleHash = this.titleDefault.hashCode();
        final List<TranslationProvider.Translation> titleI18n = this.titleI18n;
        int conditionHash = 0;
        int titleI18nHash;
        if(titleI18n == null)
        {
            titleI18nHash = 0;
        }
        else
        {
            titleI18nHash = titleI18n.hashCode();
        }
        final int descriptionHash = (this.descriptionDefault == null) ? 0 : this.descriptionDefault.hashCode();
        final List<TranslationProvider.Translation> descriptionI18n = this.descriptionI18n;
        int descriptionI18nHash;
        if(descriptionI18n == null)
        {
            descriptionI18nHash = 0;
        }
        else
        {
            descriptionI18nHash = descriptionI18n.hashCode();
        }
        final FormElementCondition condition = this.condition;
        if(condition != null)
        {
            conditionHash = condition.hashCode();
        }
        // Example: with every optional part null, this reduces to (idHash*31 + titleHash) * 923521
        // (31 to the fourth power), wrapping on int overflow.
        return (((((idHash * 31 + titleHash) * 31 + titleI18nHash) * 31 + descriptionHash) * 31 + descriptionI18nHash) * 31) + conditionHash;
    }
    
    @Override
    public String toString()
    {
        final String id = this.id;
        final String titleDefault = this.titleDefault;
        final List<TranslationProvider.Translation> titleI18n = this.titleI18n;
        final String descriptionDefault = this.descriptionDefault;
        final List<TranslationProvider.Translation> descriptionI18n = this.descriptionI18n;
        final FormElementCondition condition = this.condition;
        final StringBuilder sb = new StringBuilder();
        sb.append("DetailsField(id=");
        sb.append(id);
        sb.append(", titleDefault=");
        sb.append(titleDefault);
        sb.append(", titleI18n=");
        Object titleText;
        if(titleI18n == null)
        {
            titleText = "null";
        }
        else
        {
            // A non-null translation list is printed through TranslationProvider.describe
            // rather than List.toString, while a null list prints as the text null.
            titleText = TranslationProvider.describe(titleI18n);
        }
        sb.append(titleText);
        sb.append(", descriptionDefault=");
        sb.append(descriptionDefault);
        sb.append(", descriptionI18n=");
        Object descriptionText;
        if(descriptionI18n == null)
        {
            descriptionText = "null";
        }
        else
        {
            descriptionText = TranslationProvider.describe(descriptionI18n);
        }
        sb.append(descriptionText);
        sb.append(", condition=");
        sb.append(condition);
        sb.append(')');
        return sb.toString();
    }
    
    /**
     * Shared Companion whose serializer() returns DetailsField$$serializer.INSTANCE.
     */
    public static final DetailsField$Companion Companion = new DetailsField$Companion();
}
