package cz.dalrotia.dorsavo.s3.support.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Junction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * This class presents default Data Access Object.
 * Base methods for work with DB.
 */
public abstract class BaseDAOSupport<T, ID extends Serializable>
        implements GenericDAO<T, ID>{
    /**
     * The logger is keyed to BaseDAOSupport, not the subclass, so every DAO logs under one
     * category.
     */
    protected Logger logger =  Logger.getLogger(BaseDAOSupport.class);

    private Class<T> persistentClass;
    /**
     * T is read from the direct superclass's type arguments. Each concrete DAO must extend
     * BaseDAOSupport with a concrete entity type; a raw or still-generic subclass fails this cast
     * with ClassCastException at construction.
     */
    @SuppressWarnings("unchecked")
    public BaseDAOSupport() {
        this.persistentClass = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private SessionFactory sessionFactory;

    /**
     * setSessionFactory must be called first, and a session must be bound to the current context,
     * or this call fails.
     */
    protected Session getSession() {
        return sessionFactory.getCurrentSession();
    }


    /**
     * A null id returns null without a query, and an unknown id also yields null.
     */
    @SuppressWarnings("unchecked")
    public T findById(ID id) {
        if (id == null) {
            return null;
        }
        try {
            return (T) getSession().get(getPersistentClass(), id);
        } catch (ObjectNotFoundException oo) {
            return null;
        }
    }

    public List<T> findAll() {
        return getSession().createCriteria(getPersistentClass()).list();
    }

    public List<T> findAllOrderedBy(Order order) {
        Criteria c = getSession().createCriteria(getPersistentClass());
        if (order != null){
            c.addOrder(order);
        }
        return c.list();
    }

    /**
     * Needs a mapped Integer property named "sequence". Returns null when the table has no rows.
     */
    public Integer getMaxSequence(){
        Criteria query = getSession().createCriteria(getPersistentClass())
            .setProjection(Projections.max("sequence"));
        return (Integer) query.uniqueResult();
    }

    /**
     * Flushing at once makes constraint and mapping errors surface here rather than at commit. A
     * null entity is ignored and returned unchanged.
     */
    public T update(T entity) {
        if (entity != null){
            getSession().saveOrUpdate(entity);
            getSession().flush();
        }
        return entity;
    }

    public void save(T entity) throws RuntimeException {
        if (entity != null){
            getSession().saveOrUpdate(entity);
            getSession().flush();
        }
    }

    public void flush() throws RuntimeException{
        getSession().flush();
    }

    public void clear() throws RuntimeException{
        getSession().clear();
    }

    public T saveOrUpdate(T entity) throws RuntimeException {
        if (entity != null){
            getSession().saveOrUpdate(entity);
            getSession().flush();
        }
        return entity;
    }

    /**
     * A null or unknown id leads to remove(null), which does nothing.
     */
    public void remove(ID id) {
        remove(findById(id));
    }

    public void remove(T entity) {
        if (entity != null){
            getSession().delete(entity);
            getSession().flush();
        }
    }
    /**
     * Deletes are flushed once after the loop. c must not be null, and an empty collection still
     * flushes pending work.
     */
    public void removeAll(Collection<T> c) {
        for (T e : c){
            getSession().delete(e);
        }
        getSession().flush();
    }

    public Class<T> getPersistentClass() {
        return persistentClass;
    }

    /**
     * Adds an equality restriction, or an is-null restriction when the value is null.
     */
    public static void nullOrEq(Criteria c, String property, Object value){
        // An eq restriction with null compares "= null" in SQL, which matches no row, hence the
        // is-null branch.
        if (value != null)
            c.add(Restrictions.eq(property, value));
        else
            c.add(Restrictions.isNull(property));
    }


    /**
     * Returns an equality restriction, or an is-null restriction when the value is null.
     */
    public Criterion nullOrEq(String property, Object value){
        if (value != null) {
            return Restrictions.eq(property, value);
        }
        else {
            return Restrictions.isNull(property);
        }
    }



    /**
     * Uplatni vyber pro objekty, ktere se v dany okamzik vztahuji k platnosti
     * udaju z evidence (jsou mezi sloupci zacatek a konec). Parametry udavaji
     * nazvy sloupcu, ktere urcuji zacatek a konec platnosti
     */
    protected Junction onlyActual(String zacatek, String konec){
       return onlyActual(zacatek, konec, new Date());
    }
    
    /**
     * Both bounds are inclusive: a row whose start and end both equal datum still matches. Rows
     * with either column null never match.
     */
    protected Junction onlyActual(String zacatek, String konec, Date datum) {
        return Restrictions.conjunction()
                .add(Restrictions.ge(konec, datum))
                .add(Restrictions.le(zacatek, datum));
      
    }
    /**
     * Podminka: sloupec je null nebo je jeho hodnota > nez aktualni datum
     */
    protected Junction actualOrNull(String it) {
        // The value must be strictly later than now, so one equal to the current instant is
        // excluded.
        return Restrictions.disjunction()
            .add(Restrictions.isNull(it))
            .add(Restrictions.gt(it, new Date()));
    }

    /**
     * Vraci podminku podle fixnich pristupovych prav: vylouci subjekty, jejichz
     * JID je v seznamu zakazanych, a omezi vyber na povolene JID nebo utvary.
     * @param r objekt s daty o pristupovych pravech
     * @param uz atribut JID subjektu
     * @param ut atribut utvaru
     * @return sestavena podminka
     */
    protected Junction getRightsFixni(RightsDTO r, String uz, String ut){
        // r must not be null. When all three lists are empty the conjunction stays empty and
        // matches every row.
        Junction j = Restrictions.conjunction();
            if (!ArrayUtils.isEmpty(r.getJidsN())) {
                j.add(Restrictions.not(Restrictions.in(uz, r.getJidsN())));
            }
            // Because the parts are ANDed, a JID listed in both getJidsN and getJidsPFixni is
            // still filtered out.
            if (!ArrayUtils.isEmpty(r.getAllUtvarFixni()) || !ArrayUtils.isEmpty(r.getJidsPFixni())) {
                // A match on either an allowed JID or an allowed unit is enough.
                Junction p = Restrictions.disjunction();
                if (!ArrayUtils.isEmpty(r.getJidsPFixni())) {
                    p.add(Restrictions.in(uz, r.getJidsPFixni()));
                }
                if (!ArrayUtils.isEmpty(r.getAllUtvarFixni())) {
                    p.add(Restrictions.in(ut, r.getAllUtvarFixni()));
                }
                j.add(p);
            }
        return j;
    }
    
    public void evict(T entity){
        getSession().evict(entity);
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }
}
