/*
 * Declares the generic persistence contract for entity type T keyed by a Serializable ID, and
 * BaseDAOSupport implements it on a Hibernate session.
 */
package cz.dalrotia.dorsavo.s3.support.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;

public interface GenericDAO<T, ID extends Serializable> {

    /**
     * In BaseDAOSupport, a null id or a missing row yields null rather than an exception.
     */
    T findById(ID id);

    List<T> findAll();

    List<T> findAllOrderedBy(Order order);

    Integer getMaxSequence();

    T update(T entity);

    void save(T entity) throws RuntimeException;

    T saveOrUpdate(T entity) throws RuntimeException;

    void remove(ID id);

    void remove(T entity);

    void removeAll(Collection<T> entities) ;

    void flush() throws RuntimeException;

    void evict(T entity);

    void clear() throws RuntimeException;
}
