/*
 * Declares queries for SaInventura entities with Long keys. They return a sorted list filtered by
 * Long ids, a single record for an application, and boxed Long maxima.
 */
package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

@SuppressWarnings("javadoc")
public interface SaInventuraDAO extends GenericDAO<SaInventura, Long> {

    List<SaInventura> findAllSaInventuraBySluzbaApp(List<Long> appRights, Long saSluzba, Long saAplikace, Order order);

    SaInventura findSaInventuraLast(SaAplikace saAplikace);

    Long findMaxId();

    /**
     * Unlike findMaxId above, this maximum is scoped by an SaAplikace argument.
     */
    Long findMaxIntCis(SaAplikace app);
}
