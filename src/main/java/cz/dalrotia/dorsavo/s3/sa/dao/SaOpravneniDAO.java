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

    List<SaOpravneni> findAllSaOpravneniActual(SaRole sr);

    /**
     * A literal null cannot choose between this overload and the SaRole one, so cast the argument
     * to pick one.
     */
    List<SaOpravneni> findAllSaOpravneniActual(SaAplikace sa);

    List<SaOpravneni> findAllSaOpravneniByApp(SaAplikace aplikace);

    List<SaOpravneni> findAllSaOpravneniBySluzbaApp(List<Long> sluzbaIds, Long idDruhAplikace, Long idAplikace, Order order);

    List<SaOpravneni> findAllSaOpravneniByRole(SaRole aRole);

    SaOpravneni findByUnique(SaRole role, String sysname, Long idOpravneni);

    /**
     * Returns a primitive boolean, so an implementation cannot report an unknown result with null.
     */
    boolean findUsernameInOpravneni(String username);

    List<SaOpravneni> findAllByJdo(JdoItem jdo);

    List<SaOpravneni> findAllActiveByUsername(String username, Order order);

    List<SaOpravneni> findAllActiveByJdo(JdoItem jdo, Order order);

    /**
     * Has the same parameter list as findAllActiveByJdoBrief, which returns brief DTOs instead of
     * entities.
     */
    List<SaOpravneni> findAllActiveByJdo(RightsDTO rights, List<Long> sluzby, List<Long> aplikace, Order order, String filter);

    List<SaAppsBriefDTO> findAllActiveByJdoBrief(RightsDTO rights, List<Long> sluzby, List<Long> aplikace, Order order, String filter);

    List<SaRole> findAllSaRoleByJdo(JdoItem jdo);
    
    List<SaOpravneni> findAllActiveByJid(Long jid, Order order);

    /**
     * Accepts any Collection of role ids, not only a List.
     */
    List<SaOpravneni> maPridelenouRoli(Long idRole, Collection<Long> idRoleJdo);

    /**
     * Zjistí práva konkrétního JDO k dané aplikaci.
     */
    SaOpravneni findForUser(Long userId, Long appId);
    
    SaOpravneni findActiveBySysnameUsername(String username, String sysname, Long appId);

    List<SaOpravneni> getForRole(Long roleId);

    SaOpravneni findActiveByRoleUsername(Long roleId, String username);
}
