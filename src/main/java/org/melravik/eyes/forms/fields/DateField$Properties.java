/*
 * Holds the decoded properties of a date field, which is only an optional range, and gives that
 * value equality, hashing and text form. The paired serializer builds it through the mask
 * constructor, and its Companion hands out that serializer.
 */
package org.melravik.eyes.forms.fields;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class DateField$Properties
{
    public final Range range;
    
    /**
     * deserialize calls this with its presence mask. A mask of 0 always yields a null range, even
     * when a range argument is passed.
     */
    public DateField$Properties(final int mask, final Range range)
    {
        // bit 0 of the mask tells whether "range" was present in the input
        if((mask & 1) == 0)
        {
            this.range = null;
        }
        else
        {
            this.range = range;
        }
    }
    
    @Override
    public boolean equals(final Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof DateField$Properties))
        {
            return false;
        }
        final DateField$Properties properties = (DateField$Properties) other;
        if(!Intrinsics.areEqual(this.range, properties.range))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode()
    {
        return (this.range == null) ? 0 : this.range.hashCode();
    }
    
    @Override
    public String toString()
    {
        return "Properties(range=" + this.range + ")";
    }
    
    public static final DateField$Properties$Companion Companion = new DateField$Properties$Companion();
}
