/*
 * Data-access contract for ProfeseExt entities keyed by String, adding findAllBezSkupiny, whose
 * sort is given as a Hibernate Order.
 */
package cz.dalrotia.dorsavo.s3.st.dao;

import cz.dalrotia.dorsavo.s3.st.entity.ProfeseExt;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;

import org.hibernate.criterion.Order;

public interface ProfeseExtDAO extends GenericDAO<ProfeseExt, String>
{
	List<ProfeseExt> findAllBezSkupiny(Order order);
}
