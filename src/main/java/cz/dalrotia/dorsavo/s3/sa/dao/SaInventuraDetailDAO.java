/*
 * Declares lookups for SaInventuraDetail entities with Long keys. They fetch one row by id, list
 * the rows under an SaInventura in a given Order, or find one row by inventura, username and role
 * name.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaInventuraDetailDAO extends GenericDAO<SaInventuraDetail, Long> {

    SaInventuraDetail findByIdQuery(Long id);

    List<SaInventuraDetail> findAllSaInventuraDetailByInvId(SaInventura inv, Order order);

    SaInventuraDetail findSaInventuraDetailByUnique(SaInventura iid, String username, String nazevRole);
}
