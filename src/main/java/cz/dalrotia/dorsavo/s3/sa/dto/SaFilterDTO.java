/*
 * Builds filter choices from entity lists. The constructor sorts services into SelectItemDTO
 * entries and applications into SaFilterAplikaceDTO entries, with separate lists for the full set
 * and for the user's own set chosen by a flag. Input order is kept and duplicates are not removed.
 * The onlyMy switch is stored alongside the lists but does not change which list a getter returns.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.common.dto.SelectItemDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;

import java.util.ArrayList;
import java.util.List;

public class SaFilterDTO {
    private List<SelectItemDTO> sluzby = new ArrayList<>();
    private List<SelectItemDTO> sluzbyMy = new ArrayList<>();
    private List<SaFilterAplikaceDTO> allAplikaces = new ArrayList<>();
    private List<SaFilterAplikaceDTO> allAplikacesMy = new ArrayList<>();
    /**
     * Starts false. Only the setter changes it, and no code in this class reads it.
     */
    private boolean onlyMy = false;

    /**
     * Leaves all four lists empty but non-null.
     */
    public SaFilterDTO() {

    }

    /**
     * All four argument lists must be non-null, because a for-each over null throws
     * NullPointerException. Null elements inside them are skipped by the add helpers.
     */
    public SaFilterDTO(List<SaSluzba> sluzbyl, List<SaAplikace> aplikacel, List<SaSluzba> sluzbyMyl, List<SaAplikace> aplikaceMyl) {
        for (SaSluzba s : sluzbyl) {
            addSaSluzba(s, false);
        }

        for (SaAplikace a : aplikacel) {
            addSaAplikace(a, false);
        }

        for (SaSluzba s : sluzbyMyl) {
            addSaSluzba(s, true);
        }

        for (SaAplikace a : aplikaceMyl) {
            addSaAplikace(a, true);
        }
    }

    /**
     * The id becomes the item value through string concatenation: id 42 gives "42", and a null id
     * gives the text "null".
     */
    private void addSaSluzba(SaSluzba s, boolean moje) {
        if (s != null) {
            if (moje) {
                sluzbyMy.add(new SelectItemDTO(s.getNazev(), "" + s.getId()));
            } else {
                sluzby.add(new SelectItemDTO(s.getNazev(), "" + s.getId()));
            }
        }
    }

    /**
     * Each application must have its SaSluzba set, since its id is read through getSaSluzba() with
     * no null check. That service id is stored so the entry can be related to its service.
     */
    private void addSaAplikace(SaAplikace a, boolean moje) {
        if (a != null) {
            if (moje) {
                allAplikacesMy.add(new SaFilterAplikaceDTO(a.getId(), a.getSaSluzba().getId(), a.getNazev()));
            } else {
                allAplikaces.add(new SaFilterAplikaceDTO(a.getId(), a.getSaSluzba().getId(), a.getNazev()));
            }
        }
    }

    public boolean isOnlyMy() {
        return onlyMy;
    }

    public void setOnlyMy(boolean onlyMy) {
        this.onlyMy = onlyMy;
    }

    /**
     * Bean property names carry the proviz prefix even though the fields do not. The getters
     * return the live lists.
     */
    public List<SelectItemDTO> getProvizSluzby() {
        return sluzby;
    }

    public List<SelectItemDTO> getProvizSluzbyMy() {
        return sluzbyMy;
    }

    public List<SaFilterAplikaceDTO> getProvizAllAplikaces() {
        return allAplikaces;
    }

    public List<SaFilterAplikaceDTO> getProvizAllAplikacesMy() {
        return allAplikacesMy;
    }

}
