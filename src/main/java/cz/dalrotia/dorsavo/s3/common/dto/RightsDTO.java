/*
 * Holds a user's access rights: the allowed service sids and several sets of unit ids (negative,
 * positive, fixed and all). cantPass and cantPassIT decide from these whether the user may see
 * anything, and setSidsList fills sids from service entities. Getters return the live collections,
 * so callers that modify them change this object.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Nastaveni uzivatelskych prav.
 */
public class RightsDTO {
	/** Uzivatelovi povolene sluzby. */
	private List<Long> sids = new ArrayList<Long>();
	
	/** Uzivateli ve sluzbe nezobrazene utvary (negativni). */
	private Set<Long> jidsN = new HashSet<Long>();
    
    /** Uzivateli ve sluzbe zobrazene utvary (positivni). */
	private Set<Long> jidsP = new HashSet<Long>();
    
    /** Uzivateli ve sluzbe zobrazene chranene utvary (fixni). */
    private Set<Long> jidsPFixni = new HashSet<Long>();
    
    /**
     * cantPass and cantPassIT treat a non-empty set here as enough unit access even when jidsP is
     * empty. getAllUtvar returns this same set.
     */
    private Set<Long> allJoids = new HashSet<Long>();
    
    /** Uzivateli ve sluzbe zobrazene chranene utvary (fixni). */
    private Set<Long> allJoidsFixni = new HashSet<Long>();
   
    /**
     * True when no service is allowed, or when jidsP and allJoids are both empty. For example,
     * sids=[3], an empty jidsP and allJoids={7} give false. jidsN and the fixed sets are not
     * consulted.
     */
    public boolean cantPass() {
        return ArrayUtils.isEmpty(sids) || (ArrayUtils.isEmpty(jidsP) && ArrayUtils.isEmpty(allJoids));
    }
    
    /**
     * Same unit check as cantPass but ignores sids, so a user with no services still passes if
     * either unit set has entries.
     */
    public boolean cantPassIT() {
        return ArrayUtils.isEmpty(jidsP) && ArrayUtils.isEmpty(allJoids);
    }
    
	/**
	 * Appends each service's sid to the current list rather than replacing it, so repeated calls
	 * accumulate entries.
	 */
	public void setSidsList(List<S3Service> sidsList) {
		for (S3Service s : sidsList) {
			sids.add(s.getSid());
		}
	}
	
	/**
	 * Returns the same set instance as getAllJoids.
	 */
	public Set<Long> getAllUtvar() {
		return allJoids;
	}
	
	/**
	 * Returns the same set instance as getAllJoidsFixni.
	 */
	public Set<Long> getAllUtvarFixni() {
		return allJoidsFixni;
	}
	
	public List<Long> getSids() {
		return sids;
	}

	public void setSids(List<Long> sids) {
		this.sids = sids;
	}

	public Set<Long> getJidsN() {
		return jidsN;
	}

	public void setJidsN(Set<Long> jidsN) {
		this.jidsN = jidsN;
	}

	public Set<Long> getJidsP() {
		return jidsP;
	}

	public void setJidsP(Set<Long> jidsP) {
		this.jidsP = jidsP;
	}

	public Set<Long> getJidsPFixni() {
		return jidsPFixni;
	}

	public void setJidsPFixni(Set<Long> jidsPFixni) {
		this.jidsPFixni = jidsPFixni;
	}

	public Set<Long> getAllJoids() {
		return allJoids;
	}

	public void setAllJoids(Set<Long> allJoids) {
		this.allJoids = allJoids;
	}

	public Set<Long> getAllJoidsFixni() {
		return allJoidsFixni;
	}
	public void setAllJoidsFixni(Set<Long> allJoidsFixni) {
		this.allJoidsFixni = allJoidsFixni;
	}

	@Override
	public String toString() {
		// Only sids, jidsN, jidsP and allJoids are printed. The fixed sets do not appear.
		return String.format("RightsDTO[sids=%s, jidsN=%s, jidsP=%s, allJoids=%s]", sids, jidsN, jidsP, allJoids);
	}
}
