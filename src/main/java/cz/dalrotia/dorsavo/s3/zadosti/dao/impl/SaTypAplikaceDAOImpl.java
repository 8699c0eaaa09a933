/*
 * Implements the application type lookup by loading, through the inherited findById, the row whose
 * String key equals SaTypAplikace.PRODUKCNI.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao.impl;

import cz.dalrotia.dorsavo.s3.support.dao.BaseDAOSupport;
import cz.dalrotia.dorsavo.s3.zadosti.dao.SaTypAplikaceDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;

public class SaTypAplikaceDAOImpl extends BaseDAOSupport<SaTypAplikace, String> implements SaTypAplikaceDAO {
    
    @Override
    public SaTypAplikace getProdukcni() {
        return findById(SaTypAplikace.PRODUKCNI);
    }

}
