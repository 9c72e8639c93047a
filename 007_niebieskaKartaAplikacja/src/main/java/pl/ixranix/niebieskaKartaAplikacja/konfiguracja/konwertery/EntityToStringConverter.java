/*
 * Converts any JPA entity instance into a string holding its identifier, as a Spring conditional
 * converter. getConvertibleTypes offers Object to String in general, and matches narrows that to
 * source classes the entity metamodel knows. convert then reads the identifier and passes it back
 * through the shared ConversionService to get the final String.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.converter.ConditionalGenericConverter;
import org.springframework.stereotype.Service;

@Service
public class EntityToStringConverter implements ConditionalGenericConverter {

  @Autowired
  @Qualifier("niebieskaEntityManagerFactory")
  private EntityManagerFactory entityManagerFactory;

  @Autowired
  private ConversionService conversionService;

  @Override
  public boolean matches(TypeDescriptor sourceType, TypeDescriptor targetType) {
    // Metamodel.entity throws IllegalArgumentException for a class that is not a managed entity,
    // so that exception is the "no" answer; a String or Path source returns false here.
    try {
      Class<?> type = sourceType.getType();
      entityManagerFactory.getMetamodel().entity(type);
      return true;
    } catch (IllegalArgumentException ex) {
      return false;
    }
  }

  @Override
  public Set<ConvertiblePair> getConvertibleTypes() {
    return ImmutableSet.of(new ConvertiblePair(Object.class, String.class));
  }

  @Override
  public Object convert(Object source, TypeDescriptor sourceType, TypeDescriptor targetType) {
    // A null source yields null without a lookup. Otherwise the ConversionService must be able to
    // turn the id type into the target, for example Long 42 into "42".
    if (source != null) {
      PersistenceUnitUtil unitUtil = this.entityManagerFactory.getPersistenceUnitUtil();
      Object identifier = unitUtil.getIdentifier(source);
      return this.conversionService.convert(identifier, targetType.getType());
    }
    return null;
  }

}
