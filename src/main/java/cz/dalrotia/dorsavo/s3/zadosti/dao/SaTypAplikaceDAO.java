/*
 * Declares data access for application types keyed by a String code, plus a lookup of the
 * PRODUKCNI type.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dao;

import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;

public interface SaTypAplikaceDAO extends GenericDAO<SaTypAplikace, String> {
    
    SaTypAplikace getProdukcni();
    
}
