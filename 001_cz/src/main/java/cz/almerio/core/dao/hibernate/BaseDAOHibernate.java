package cz.almerio.core.dao.hibernate;

import cz.almerio.core.dao.BaseDAO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.transform.DistinctRootEntityResultTransformer;
import org.springframework.transaction.annotation.Transactional;

/**
 * Generic Hibernate DAO over the current session; subclasses must bind T directly so the
 * constructor can read it.
 */
@Transactional
public abstract class BaseDAOHibernate<T, ID extends Serializable> implements BaseDAO<T, ID>, Serializable {

    private final Logger logger = LogManager.getLogger(getClass());

    protected Class<T> persistentClass;//persistent class
    private SessionFactory sessionFactory;

    public BaseDAOHibernate() {
        // Reads T from the direct superclass's generic argument; a raw or further-generic subclass
        // would fail this cast.
        this.persistentClass = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];//typ entity z generickeho parametru podtridy
    }

    /**
     * The session argument is not stored; queries still go through the session factory.
     */
    public BaseDAOHibernate(Class<T> persistentClass, Session session) {
        this.persistentClass = persistentClass;
    }

    public BaseDAOHibernate(Session s) {
        // The session argument is ignored; only the entity class is resolved.
        this();
    }

    public Class<T> getPersistentClass() {
        return persistentClass;
    }

    /**
     * Must be set before any query, otherwise getSession throws a NullPointerException.
     */
    public void setSessionFactory(SessionFactory sf) {
        this.sessionFactory = sf;
    }

    /**
     * Uses the transaction-bound session, so callers need an active transaction and must not close
     * it.
     */
    private Session getSession() {
        return this.sessionFactory.getCurrentSession();
    }

    public Session getHibernateTemplate() {
        return getSession();
    }


    //----------------find--------------

    @SuppressWarnings("unchecked")//always returnType
    @Override
    //lock = true nacte zaznam se zamkem PESSIMISTIC_WRITE
    public T findById(ID id, boolean lock) {
        T entity;
        // The pessimistic lock is held until the surrounding transaction ends.
        if (lock)
            entity = (T) getHibernateTemplate().get
                    (persistentClass, id, LockMode.PESSIMISTIC_WRITE);//current session shared, don't close manual
        else
            entity = (T) getHibernateTemplate().get
                    (persistentClass, id);
        return entity;
    }

    @Override
    public List<T> findAll() {
        return findByCriteria();
    }

    //----------------edit/save--------------

    @Override
    public T save(T entity) {
        // The same entity instance is always returned, even when merge produced a different
        // managed copy; if both calls fail the merge error is thrown.
        try {
            getHibernateTemplate().saveOrUpdate(entity);//current session shared
        } catch (Exception e) {
            try {
                getHibernateTemplate().merge(entity);//pri selhani zkusi merge
            } catch (Exception ee) {
                // A failed merge is logged and thrown to the caller with the first error attached.
                logger.debug(ee);
                ee.addSuppressed(e);
                throw ee;
            }

        }
        return entity;
    }

    //----------------remove--------------

    @Override
    public void delete(T entity) {
        getHibernateTemplate().delete(entity);//current session shared
    }


    //----------------other--------------

    @SuppressWarnings("unchecked")//always returnType
    @Override
    @Transactional
    public List<T> findByCriteria(DetachedCriteria detachedCriteria) {
        Session session = getSession();//current session shared
        List<T> results = (List<T>) detachedCriteria.getExecutableCriteria(session).list();
        return results;
    }

    @SuppressWarnings("unchecked")
    @Transactional
    public List<T> findByCriteria(Criterion... criterion) {
        org.hibernate.Criteria crit = getHibernateTemplate().createCriteria(persistentClass);//current session shared
        for (Criterion c : criterion) {
            crit.add(c);
        }
        // Removes duplicate roots that joined fetches can produce; with no criteria it returns
        // every row.
        return (List<T>) DistinctRootEntityResultTransformer.INSTANCE.transformList(crit.list());
    }

}
