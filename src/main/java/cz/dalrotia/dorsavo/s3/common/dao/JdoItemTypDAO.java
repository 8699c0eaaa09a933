/*
 * Declares JdoItemTyp lookups over the generic Long-keyed DAO, returning either entities or bare
 * Long values; the two listing methods take a caller-supplied Hibernate Order.
 */
package cz.dalrotia.dorsavo.s3.common.dao;

import cz.dalrotia.dorsavo.s3.common.entity.JdoItemTyp;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface JdoItemTypDAO extends GenericDAO<JdoItemTyp, Long> {

	List<Long> findAllJdoItemTypLong(Order order);
	
	public List<JdoItemTyp> findAllJdoItemTyp(final Order order);
	
	public List<JdoItemTyp> findAllJdoItemTypById(List<Long> ids);
}
