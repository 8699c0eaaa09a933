/*
 * Text persistence contract keyed by Long, relying only on GenericDAO's inherited operations.
 */
package cz.dalrotia.dorsavo.s3.data.dao;

import cz.dalrotia.dorsavo.s3.data.entity.Text;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

public interface TextDAO extends GenericDAO<Text, Long> {

}
