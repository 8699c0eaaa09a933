/*
 * Builds a role table from assigned roles, keeping each one that is standard or whose application
 * type marking equals SaTypAplikace.PRODUKCNI. For each kept role the constructor appends one
 * value to each inherited parallel list and to prirazeno, schvaleno and schvalil1. Index i
 * therefore names the same role in all those lists, which getZaevidovaniSdUdaje relies on when it
 * reads SD ids at the first selected position.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaPrideleneRole;
import cz.dalrotia.dorsavo.s3.zadosti.entity.SaTypAplikace;
import cz.dalrotia.dorsavo.s3.zadosti.entity.ZadostStav;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZadostZaevidovaniRoliDTO extends BaseZadostZaevidovaniRoliDTO {
	private List<Date> prirazeno = new ArrayList<Date>();
	private List<Date> schvaleno = new ArrayList<Date>();
	private List<String> schvalil1 = new ArrayList<String>();
	private List<String> schvalil2 = new ArrayList<String>();

	public ZadostZaevidovaniRoliDTO() {
		
	}
	public ZadostZaevidovaniRoliDTO(List<SaPrideleneRole> prideleneRole){
		for (SaPrideleneRole p : prideleneRole){		
			// The || short-circuits, so getTypAplikace is never called for a standard role.
			if (p.isStandardni() || p.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)){//uložena jen standardní role a produkční
				idRole.add(p.getSaRole().getIdRole());
				oblast.add(p.getSaRole().getSaAplikace().getSaSluzba().getNazev());
				sluzba.add(p.getSaRole().getSaAplikace().getNazev());
				role.add(p.getSaRole().getSysname());
				stavId.add(p.getZadostStav().getId());
				// prirazeno is stamped with the construction time, and each row starts unselected
				// with an empty requestId.
				prirazeno.add(new Date());
				requestId.add("");
				// Without a stStandard record the row gets the current time as schvaleno and null
				// as schvalil1; with one, both come from its getKdySchvalil1 and getKdoSchvalil1.
				schvaleno.add(p.getStStandard() != null ? p.getStStandard().getKdySchvalil1() : new Date());
				schvalil1.add(p.getStStandard() != null ? p.getStStandard().getKdoSchvalil1() : null);
				vyber.add(false);
				SdCategory sdCategory = p.getSaRole().getDefaultSdCategory();
				SdSolverGroup sdSolverGroup = p.getSaRole().getDefaultSdSolverGroup();
				SdSolverUser sdSolverUser = p.getSaRole().getDefaultSdSolverUser();
				// Missing default SD objects yield null entries rather than skipped ones, so the
				// SD lists stay aligned with idRole.
				idSdCategory.add(sdCategory == null ? null : sdCategory.getId());
				sdCategoryName.add(sdCategory == null ? null : sdCategory.getName());
				idSdSolverGroup.add(sdSolverGroup==null ? null : sdSolverGroup.getId());
				sdSolverGroupName.add(sdSolverGroup==null ? null : sdSolverGroup.getName());
				idSdSolverUser.add(sdSolverUser==null ? null : sdSolverUser.getId());
				sdSolverUserName.add(sdSolverUser==null ? null : sdSolverUser.getName());
				roleNazvy.add(p.getSaRole().getNazev());
				rolePopisy.add(p.getSaRole().getPopis());
				roleSchvalovani.add(p.getSaRole().getSchvaleniRole());
				// A row gets true when its state equals PRIDELENO_ID.
				roleDisabled.add(p.getZadostStav().getId().equals(ZadostStav.PRIDELENO_ID));
				idSaPrideleneRole.add(p.getId());
			}
		}
	}
	public List<Date> getPrirazeno() {
		return prirazeno;
	}

	public void setPrirazeno(List<Date> prirazeno) {
		this.prirazeno = prirazeno;
	}

	public List<Date> getSchvaleno() {
		return schvaleno;
	}

	public void setSchvaleno(List<Date> schvaleno) {
		this.schvaleno = schvaleno;
	}

	public List<String> getSchvalil1() {
		return schvalil1;
	}

	public void setSchvalil1(List<String> schvalil1) {
		this.schvalil1 = schvalil1;
	}

	public List<String> getSchvalil2() {
		return schvalil2;
	}

	public void setSchvalil2(List<String> schvalil2) {
		this.schvalil2 = schvalil2;
	}
}
