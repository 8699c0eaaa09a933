/*
 * Export formats, each pairing a file extension with the content type sent for it; CSV is sent
 * with the Excel content type.
 */
package cz.dalrotia.dorsavo.s3.support.utils.exports;

/**
 * Podporované formáty exportovaných dat
 */

public enum ReportFileType {
	/** PDF */
	PDF("pdf", "application/pdf"),
	/** EXCEL */
	XLS("xls", "application/vnd.ms-excel"),
	/** CSV */
	CSV("csv", "application/vnd.ms-excel"),
	/** RTF */
	RTF("rtf", "application/msword");
	
    private final String value;
    private final String content;
    
    public static ReportFileType getType(String s) {
    	// Matches the extension exactly and case-sensitively, so null or unknown input such as
    	// "XLS" falls back to PDF.
    	if (s != null) {
    	    for (ReportFileType e: ReportFileType.values()) {
				if (s.equals(e.value())) {
					return e;
				}
			}
    	}
		return ReportFileType.PDF;
    }

    ReportFileType(String v, String content) {
    	this.value = v;
    	this.content = content;
    }

    public String content() {
    	return content;
    }
    
    public String value() {
        return value;
    }
}
