/*
 * Holds one ReportSaDTO reference, set by the constructor and replaceable through setReport, with
 * no other state.
 */
package cz.dalrotia.dorsavo.s3.sa.dto.reports;

public class ReportSaMainDTO {
	
	private ReportSaDTO report;
	
	public ReportSaMainDTO(ReportSaDTO r){
		this.report = r;
	}

	public ReportSaDTO getReport() {
		return report;
	}

	public void setReport(ReportSaDTO report) {
		this.report = report;
	}

}
