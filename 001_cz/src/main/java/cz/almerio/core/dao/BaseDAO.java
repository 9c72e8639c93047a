package cz.almerio.core.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Base DAO interface defining basic CRUD operations.
 *
 * @param <T>  Entity class.
 * @param <ID> Primary key class.
 */
public interface BaseDAO<T, ID extends Serializable> {
    /**
     * Returns entity by primary key value. Optionally allows you to lock row in the DB returning pessimistic lock.
     *
     * @param id   Primary key value.
     * @param lock Should be row in the DB locked?
     * @return Entity or null.
     */
    T findById(ID id, boolean lock);

    /**
     * Returns all entities.
     *
     * @return All entities.
     */
    List<T> findAll();

    /**
     * Saves or update entity.
     *
     * @param entity Entity to save or update.
     */
    T save(T entity);

    /**
     * Deletes entity.
     *
     * @param entity Entity to delete.
     */
    void delete(T entity);

    /**
     * Runs a detached Hibernate criteria query and returns the matching entities.
     */
    List<T> findByCriteria(DetachedCriteria criteria);
}
