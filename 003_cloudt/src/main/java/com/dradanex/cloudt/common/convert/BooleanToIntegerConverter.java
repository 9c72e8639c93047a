/*
 * JPA converter that stores a Boolean entity field as an integer column holding 1 or 0.
 */
package com.dradanex.cloudt.common.convert;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class BooleanToIntegerConverter implements AttributeConverter<Boolean, Integer> {

    @Override
    public Integer convertToDatabaseColumn(Boolean attribute) {
        // A null field is written as 0, the same as false.
        return (attribute != null && attribute) ? 1 : 0;
    }

    @Override
    public Boolean convertToEntityAttribute(Integer dbData) {
        // Only 1 reads back as true; null, 0 and any other number read as false.
        return dbData != null && dbData == 1;
    }
}
