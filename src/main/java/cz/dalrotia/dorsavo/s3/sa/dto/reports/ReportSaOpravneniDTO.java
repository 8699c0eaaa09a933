/*
 * Holds a set of ReportSaRoleDTO and a set of ReportSaOpravneniRoleDTO, each starting as an empty
 * HashSet.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

import java.util.HashSet;
import java.util.Set;

public class ReportSaOpravneniDTO {
	private Set<ReportSaRoleDTO> roleSet = new HashSet<>();
	private Set<ReportSaOpravneniRoleDTO> opravneniSet = new HashSet<>();

}
