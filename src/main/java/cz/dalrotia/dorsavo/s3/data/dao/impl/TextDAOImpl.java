/*
 * Implements TextDAO entirely through the generic operations BaseDAOSupport provides for Text.
 */
package cz.dalrotia.dorsavo.s3.data.dao.impl;

import cz.dalrotia.dorsavo.s3.data.dao.TextDAO;
import cz.dalrotia.dorsavo.s3.data.entity.Text;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class TextDAOImpl extends BaseDAOSupport<Text, Long> implements TextDAO {
}
