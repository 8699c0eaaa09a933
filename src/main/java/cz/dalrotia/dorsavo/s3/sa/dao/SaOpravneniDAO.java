/*
 * Declares the queries over SaOpravneni entities with Long keys. Records are reached through
 * SaRole, SaAplikace, JdoItem, a Long jid, a username or system name, or lists of Long ids. Most
 * list queries take a Hibernate Order for sorting. Besides entities, the queries return SaRole
 * lists, a boolean, and SaAppsBriefDTO rows.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppsBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.Collection;
import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaOpravneniDAO extends GenericDAO<SaOpravneni, Long> {

    List<SaOpravneni> findAllSaOpravneniActual(SaRole role);

    /**
     * This overload matches the one above by name but filters by SaAplikace instead of SaRole.
     */
    List<SaOpravneni> findAllSaOpravneniActual(SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniByApp(SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order);

    List<SaOpravneni> findAllSaOpravneniByRole(SaRole role);

    SaOpravneni findByUnique(SaRole role, String username, Long idOpravneni);

    /**
     * Returns a primitive boolean, so callers get a yes or no answer and no record.
     */
    boolean findUsernameInOpravneni(String username);

    List<SaOpravneni> findAllByJdo(JdoItem jdo);

    List<SaOpravneni> findAllActiveByUsername(String username, Order order);

    List<SaOpravneni> findAllActiveByJdo(JdoItem jdo, Order order);

    /**
     * Takes the same arguments as findAllActiveByJdoBrief below but returns full entities, not DTO
     * rows.
     */
    List<SaOpravneni> findAllActiveByJdo(RightsDTO rights, List<Long> jids, List<Long> etypy, Order order, String onlyGrand);

    /**
     * Returns SaAppsBriefDTO rows rather than SaOpravneni entities for the same filter set.
     */
    List<SaAppsBriefDTO> findAllActiveByJdoBrief(RightsDTO rights, List<Long> jids, List<Long> etypy, Order order, String onlyGrand);

    List<SaRole> findAllSaRoleByJdo(JdoItem jdo);
    
    List<SaOpravneni> findAllActiveByJid(Long jid, Order order);

    /**
     * Accepts any Collection of role ids, not just a List.
     */
    List<SaOpravneni> maPridelenouRoli(Long jid, Collection<Long> idRoli);

    /**
     * Zjistí práva konkrétního JDO k dané aplikaci.
     */
    SaOpravneni findForUser(Long jid, Long idRole);
    
    /**
     * Combines a system name, a username and an application id to select one record.
     */
    SaOpravneni findActiveBySysnameUsername(String sysname, String username, Long idApp);

    List<SaOpravneni> getForRole(Long idRole);

    SaOpravneni findActiveByRoleUsername(Long idRole, String username);
}
