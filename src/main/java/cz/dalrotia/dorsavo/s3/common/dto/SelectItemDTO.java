/*
 * Label/value pair for a select list; both are set once in the constructor and there are no
 * setters, so it cannot change afterwards.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

/**
 * Polozka vyberoveho seznamu: zobrazeny text a hodnota.
 */
public class SelectItemDTO {
    private String label;
    private String value;

    public SelectItemDTO(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }
    public String getValue() {
        return value;
    }
}
