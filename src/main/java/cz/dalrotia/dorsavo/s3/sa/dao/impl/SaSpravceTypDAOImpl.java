/*
 * Gives SaSpravceTyp only the generic BaseDAOSupport operations, keyed by Long, with no queries of
 * its own.
 */
package cz.dalrotia.dorsavo.s3.sa.dao.impl;

import cz.dalrotia.dorsavo.s3.sa.dao.SaSpravceTypDAO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;

public class SaSpravceTypDAOImpl extends BaseDAOSupport<SaSpravceTyp, Long>
	implements SaSpravceTypDAO
{}
