/*
 * Turns a string into a managed entity by looking it up by primary key, the reverse of the
 * entity-to-identifier conversion. matches accepts only target classes the metamodel lists as
 * entities. convert reads that entity's id type from the metamodel, converts the string to it
 * through the shared ConversionService, and loads the row with EntityManager.find.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.konwertery;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceContext;
import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.Metamodel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.convert.ConversionService;
import org.springframework.core.convert.TypeDescriptor;
import org.springframework.core.convert.converter.ConditionalGenericConverter;
import org.springframework.stereotype.Service;

@Service
public class StringToEntityConverter implements ConditionalGenericConverter {
  
  /**
   * Lookups go through this injected persistence context for the named unit, while the metamodel
   * checks use the qualified factory below.
   */
  @PersistenceContext(unitName = "TTNiebieskaKartaPU")
  private EntityManager entityManager;

  @Autowired
  @Qualifier("niebieskaEntityManagerFactory")
  private EntityManagerFactory entityManagerFactory;

  @Autowired
  private ConversionService conversionService;

  @Override
  public boolean matches(TypeDescriptor sourceType, TypeDescriptor targetType) {
    // This is the same check as on the entity-to-string side, but applied to the target class. An
    // IllegalArgumentException from entity() means the target is not an entity, so the converter
    // declines.
    try {
      Class<?> type = targetType.getType();
      entityManagerFactory.getMetamodel().entity(type);
      return true;
    } catch (IllegalArgumentException ex) {
      return false;
    }
  }

  @Override
  public Set<ConvertiblePair> getConvertibleTypes() {
    return ImmutableSet.of(new ConvertiblePair(String.class, Object.class));
  }

  @Override
  public Object convert(Object source, TypeDescriptor sourceType, TypeDescriptor targetType) {
    // For example, source "42" for an entity whose id type is Long becomes 42L, and find returns
    // the entity, or null when no row has that key. A null source skips the lookup entirely.
    if (source != null) {
      Metamodel metamodel = this.entityManagerFactory.getMetamodel();
      EntityType<?> entity = metamodel.entity(targetType.getType());
      Class<?> idType = entity.getIdType().getJavaType();
      Object identifier = conversionService.convert(source, idType);
      return this.entityManager.find(targetType.getType(), identifier);
    }
    return null;
  }
}
