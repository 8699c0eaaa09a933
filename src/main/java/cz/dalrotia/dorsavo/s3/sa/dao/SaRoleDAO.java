/*
 * Declares lookups for SaRole entities with Long keys. It lists roles or their sysname strings per
 * application, finds single roles by application and sysname or name, and runs a free-text search.
 * Several overloads differ only in how the application is passed.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaRoleDAO extends GenericDAO<SaRole, Long> {

    List<String> findAllSaRoleSysnameByApp(SaAplikace aplikace);

    List<SaRole> findAllSaRoleByApp(SaAplikace aplikace);

    /**
     * Three overloads accept the application as a Long, an SaAplikace or a List<Long>, and each
     * takes an Order.
     */
    List<SaRole> findAllSaRoleByApp(Long app, Order order);

    SaRole findByAppSysname(SaAplikace app, String sysname);

    SaRole findByUnique(SaAplikace app, String sysname, Long idRole);

    List<SaRole> searchRole(String searchString);

    List<SaRole> findAllSaRoleByApp(SaAplikace aplikace, Order order);

    List<SaRole> findAllSaRoleByApp(List<Long> aplikace, Order order);

    SaRole findForImport(SaAplikace app, String sysname);

    SaRole findByUniqueNazev(SaAplikace app, String nazev, Long idRole);

    /**
     * Adds an includeDeleted flag to the three-argument findByUnique above.
     */
    SaRole findByUnique(SaAplikace app, String sysname, Long idRole, boolean includeDeleted);
}
