/*
 * Builds one Hibernate SessionFactory from the builder at construction, opens sessions from it,
 * and shuts it down on close.
 */
package org.orm.util;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.SessionFactoryBuilder;

/**
 * Wrapper class for Hibernate SessionFactory.
 */
public class ORMSessionFactory {
	private SessionFactory _sessionFactory;

	public ORMSessionFactory(SessionFactoryBuilder sessionFactoryBuilder) throws HibernateException {
		this._sessionFactory = sessionFactoryBuilder.build();
	}


	/**
	 * Each call opens a separate new Session, which this class does not track or close.
	 */
	public Session createSession() throws HibernateException {
		return this._sessionFactory.openSession();
	}

	public void close() {
		this._sessionFactory.close();
	}
}
