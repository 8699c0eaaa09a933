/*
 * Holds one form submission, identified by idZadosti, with role rows of type R and two lists of
 * further SD rows, and works out from them the SD category, solver group and solver user to use.
 * getZaevidovaniSdUdaje picks the source. With neither checkbox flag set it reads the first
 * selected role row; otherwise it reads the first row without a requestId from adresare, or from
 * dalsiPozadavky when only that flag is set. isZalozeniRole reports whether any role row is
 * selected, and isZalozeniSd whether either zalozitSd string has text.
 */
package cz.dalrotia.dorsavo.s3.zadosti.dto;

import java.util.List;

import org.springframework.util.StringUtils;

/**
 * R is a BaseZadostZaevidovaniRoliDTO subclass; the methods here use only its getVyber list
 * and its parallel SD id lists.
 */
public class ZadostZaevidovaniDTO<R extends BaseZadostZaevidovaniRoliDTO> {
	private Long idZadosti;
	private String zaevidovat;
	private String zalozitSd;
	private String zalozitSdRodic;
	private R role;
	private List<ZadostZaevidovaniDalsihoPozadavkuDTO> adresare; // vlastní
																	// požadavky
																	// SD
	private List<ZadostZaevidovaniDalsihoPozadavkuDTO> dalsiPozadavky; // další
																		// žádosti
																		// SD
																		// -
																		// změna
																		// hesel
																		// atp.
	private boolean zalozitSdAdresare; // položka form=hodnota assigned checkbox
	private boolean zalozitSdDalsiPozadavky; // položka form=hodnota assigned
												// checkbox

	private String roleText; // popis vybrané části formuláře
	private String adresareText; // popis vybrané části formuláře
	private String dalsiPozadavkyText; // popis vybrané části formuláře
	private boolean odebrani;

	public R getRole() {
		return role;
	}

	public void setRole(R role) {
		this.role = role;
	}

	public Long getIdZadosti() {
		return idZadosti;
	}

	public void setIdZadosti(Long idZadosti) {
		this.idZadosti = idZadosti;
	}

	public String getZaevidovat() {
		return zaevidovat;
	}

	public void setZaevidovat(String zaevidovat) {
		this.zaevidovat = zaevidovat;
	}

	public List<ZadostZaevidovaniDalsihoPozadavkuDTO> getAdresare() {
		return adresare;
	}

	public void setAdresare(List<ZadostZaevidovaniDalsihoPozadavkuDTO> adresare) {
		this.adresare = adresare;
	}

	public List<ZadostZaevidovaniDalsihoPozadavkuDTO> getDalsiPozadavky() {
		return dalsiPozadavky;
	}

	public void setDalsiPozadavky(
			List<ZadostZaevidovaniDalsihoPozadavkuDTO> dalsiPozadavky) {
		this.dalsiPozadavky = dalsiPozadavky;
	}

	public String getZalozitSd() {
		return zalozitSd;
	}

	public void setZalozitSd(String zalozitSd) {
		this.zalozitSd = zalozitSd;
	}

	public boolean isZalozitSdAdresare() {
		return zalozitSdAdresare;
	}

	public void setZalozitSdAdresare(boolean zalozitSdAdresare) {
		this.zalozitSdAdresare = zalozitSdAdresare;
	}

	public boolean isZalozitSdDalsiPozadavky() {
		return zalozitSdDalsiPozadavky;
	}

	public void setZalozitSdDalsiPozadavky(boolean zalozitSdDalsiPozadavky) {
		this.zalozitSdDalsiPozadavky = zalozitSdDalsiPozadavky;
	}

	/**
	 * Returns the first adresare entry whose requestId is null, empty or only whitespace, or null
	 * when every entry has one; with requestIds "12", "", null it returns the second entry.
	 * Expects adresare to be non-null, since the loop dereferences it.
	 */
	public ZadostZaevidovaniDalsihoPozadavkuDTO getNovySdAdresar() {
		for (ZadostZaevidovaniDalsihoPozadavkuDTO dto : getAdresare()) {
			if (!StringUtils.hasText(dto.getRequestId()))
				return dto;
		}
		return null;
	}

	/**
	 * Same rule as getNovySdAdresar, applied to dalsiPozadavky.
	 */
	public ZadostZaevidovaniDalsihoPozadavkuDTO getNovySdDalsi() {
		for (ZadostZaevidovaniDalsihoPozadavkuDTO dto : getDalsiPozadavky()) {
			if (!StringUtils.hasText(dto.getRequestId()))
				return dto;
		}
		return null;
	}

	public ZaevidovaniSdUdajeDTO getZaevidovaniSdUdaje() {
		ZaevidovaniSdUdajeDTO dto = new ZaevidovaniSdUdajeDTO();
		// With neither checkbox set, the ids come from the role rows, and indexOf(true) picks the
		// first selected row. So vyber [false, true, true] gives index 1 and the ids at position 1
		// of the three parallel lists. At least one true entry is required, since indexOf returns
		// -1 and get(-1) throws; isZalozeniRole tells whether one exists.
		if (!isZalozitSdAdresare() && !isZalozitSdDalsiPozadavky()) {
			int zaskrtnutaIndex = getRole().getVyber().indexOf(true);
			dto.setIdCategory(getRole().getIdSdCategory().get(zaskrtnutaIndex));
			dto.setIdSolverGroup(getRole().getIdSdSolverGroup().get(
					zaskrtnutaIndex));
			dto.setIdSolverUser(getRole().getIdSdSolverUser().get(
					zaskrtnutaIndex));
			return dto;
		}
		ZadostZaevidovaniDalsihoPozadavkuDTO zaevidovat;
		// When both flags are set adresare wins; the chosen getter must find a row without a
		// requestId, or the next lines dereference null.
		if (isZalozitSdAdresare()) {
			zaevidovat = getNovySdAdresar();
		} else {
			zaevidovat = getNovySdDalsi();
		}
		dto.setIdCategory(zaevidovat.getIdSdCategory());
		dto.setIdSolverGroup(zaevidovat.getIdSdSolverGroup());
		dto.setIdSolverUser(zaevidovat.getIdSdSolverUser());
		return dto;
	}

	public void setOdebrani(boolean odebrani) {
		this.odebrani = odebrani;
	}

	public boolean isOdebrani() {
		return odebrani;
	}

	/**
	 * Derived only from odebrani, so it has no field of its own.
	 */
	public boolean isPrideleni() {
		return !isOdebrani();
	}

	public String getZalozitSdRodic() {
		return zalozitSdRodic;
	}

	public void setZalozitSdRodic(String zalozitSdRodic) {
		this.zalozitSdRodic = zalozitSdRodic;
	}

	public String getRoleText() {
		return roleText;
	}

	public void setRoleText(String roleText) {
		this.roleText = roleText;
	}

	public String getAdresareText() {
		return adresareText;
	}

	public void setAdresareText(String adresareText) {
		this.adresareText = adresareText;
	}

	public String getDalsiPozadavkyText() {
		return dalsiPozadavkyText;
	}

	public void setDalsiPozadavkyText(String dalsiPozadavkyText) {
		this.dalsiPozadavkyText = dalsiPozadavkyText;
	}

	public boolean isZalozeniSd() {
		// StringUtils.hasText treats null, empty and whitespace-only strings alike as unset.
		return StringUtils.hasText(getZalozitSd())
				|| StringUtils.hasText(getZalozitSdRodic());
	}

	public boolean isZalozeniRole() {
		// Each entry is unboxed, so a null in vyber throws NullPointerException instead of
		// counting as false.
		for (Boolean vyber : getRole().getVyber()) {
			if (vyber)
				return true;
		}
		return false;
	}
}
