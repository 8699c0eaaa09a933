/*
 * Builds a role table from assigned roles, keeping only those whose application type marking
 * equals SaTypAplikace.PRODUKCNI. For each kept role the constructor appends exactly one value to
 * each inherited parallel list and to odebrano and odebral, so index i names the same role in
 * every list. getZaevidovaniSdUdaje relies on that alignment when it reads SD ids at the first
 * selected index.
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

public class ZadostZaevidovaniOdebraniRoliDTO extends BaseZadostZaevidovaniRoliDTO {
	private List<Date> odebrano = new ArrayList<Date>();
	private List<String> odebral = new ArrayList<String>();
	
	public ZadostZaevidovaniOdebraniRoliDTO(){
		
	}
	
	public ZadostZaevidovaniOdebraniRoliDTO(List<SaPrideleneRole> prideleneRole){
		for (SaPrideleneRole p : prideleneRole){
			if (p.getTypAplikace().getOznaceni().equals(SaTypAplikace.PRODUKCNI)){
				idRole.add(p.getSaRole().getIdRole());
				oblast.add(p.getSaRole().getSaAplikace().getSaSluzba().getNazev());
				sluzba.add(p.getSaRole().getSaAplikace().getNazev());
				role.add(p.getSaRole().getSysname());
				stavId.add(p.getZadostStav().getId());
				// Every row starts unselected, with odebrano set to the construction time, an
				// empty odebral and an empty requestId.
				odebrano.add(new Date());
				odebral.add("");
				vyber.add(false);
				SdCategory sdCategory = p.getSaRole().getDefaultSdCategory();
				SdSolverGroup sdSolverGroup = p.getSaRole().getDefaultSdSolverGroup();
				SdSolverUser sdSolverUser = p.getSaRole().getDefaultSdSolverUser();
				// Absent defaults are stored as null rather than skipped, which keeps the SD lists
				// the same length as idRole.
				idSdCategory.add(sdCategory == null ? null : sdCategory.getId());
				sdCategoryName.add(sdCategory == null ? null : sdCategory.getName());
				idSdSolverGroup.add(sdSolverGroup==null ? null : sdSolverGroup.getId());
				sdSolverGroupName.add(sdSolverGroup==null ? null : sdSolverGroup.getName());
				idSdSolverUser.add(sdSolverUser==null ? null : sdSolverUser.getId());
				sdSolverUserName.add(sdSolverUser==null ? null : sdSolverUser.getName());
				roleNazvy.add(p.getSaRole().getNazev());
				rolePopisy.add(p.getSaRole().getPopis());
				roleSchvalovani.add(p.getSaRole().getSchvaleniRole());
				requestId.add("");
				// roleDisabled is true only for rows whose state id equals ZadostStav.ODEBRANO_ID.
				roleDisabled.add(p.getZadostStav().getId().equals(ZadostStav.ODEBRANO_ID));
				idSaPrideleneRole.add(p.getId());
			}
		}
	}

	public List<Date> getOdebrano() {
		return odebrano;
	}

	public void setOdebrano(List<Date> odebrano) {
		this.odebrano = odebrano;
	}

	public List<String> getOdebral() {
		return odebral;
	}

	public void setOdebral(List<String> odebral) {
		this.odebral = odebral;
	}

}
