package cz.dalrotia.dorsavo.s3.support.dao;

import java.util.Date;

import org.hibernate.criterion.Junction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Jednoducha podpora
 */
public abstract class SimpleDAOSupport extends HibernateDaoSupport {
    
    /**
     * START matches values that begin with the search text, as in LIKE 'text%'.
     */
    protected static final MatchMode DEFAULT_MATCHMODE = MatchMode.START;
    
    /**
     * Uplatni vyber pro objekty, ktere se v dany okamzik vztahuji k platnosti
     * udaju z evidence (jsou mezi sloupci zacatek a konec). Parametry udavaji
     * nazvy sloupcu, ktere urcuji zacatek a konec platnosti
     */
    protected Junction onlyActual(String zacatek, String konec) {
      // Each bound takes its own new Date(), so the two instants may differ by a few milliseconds.
      // Both bounds are inclusive, and null columns never match.
      return Restrictions.conjunction()
              .add(Restrictions.ge(konec, new Date()))
              .add(Restrictions.le(zacatek, new Date()));
  }

}
