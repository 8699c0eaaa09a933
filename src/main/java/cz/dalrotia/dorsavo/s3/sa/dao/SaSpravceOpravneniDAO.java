package cz.dalrotia.dorsavo.s3.sa.dao;

import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.support.dao.GenericDAO;

import java.util.List;
import java.util.Set;

/**
 * DAO pro {@link SaSpravceOpravneni}.
 *
 */
@SuppressWarnings("javadoc")
public interface SaSpravceOpravneniDAO extends GenericDAO<SaSpravceOpravneni, Long> {

    /**
     * Vrátí oprávnění daných typů správce.
     * 
     * @param typy povolené typy správců
     * @param pravo volitelný typ oprávnění
     * @return seznam nalezených oprávnění
     */
    List<String> findAllPagesBySpravceTyp(Set<SaSpravceTyp> typy,
            Integer pravo);

}
