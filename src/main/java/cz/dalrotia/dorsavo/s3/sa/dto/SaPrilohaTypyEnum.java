/*
 * Enum of attachment types, each pairing a stored key with a message-resource key whose text is
 * resolved at call time. getType maps a stored key back to a constant, and getTypyMap builds a
 * key-to-display-text map for selection lists.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import cz.dalrotia.dorsavo.s3.common.utils.PropertiesFactory;

import java.util.LinkedHashMap;
import java.util.Map;

public enum SaPrilohaTypyEnum {

    OS("OS", "sa.priloha.typ.OS"),
    AA("AA", "sa.priloha.typ.AA"),
    AMU("AMU", "sa.priloha.typ.AMU"),
    EK("EK", "sa.priloha.typ.EK"),
    KA("KA", "sa.priloha.typ.KA"),
    PDOC("PDOC", "sa.priloha.typ.PDOC"),
    TECH("TECH", "sa.priloha.typ.TECH"),
    SLA("SLA", "sa.priloha.typ.SLA"),
    UDOC("UDOC", "sa.priloha.typ.UDOC");

    private final String key;
    private final String resource;

    private SaPrilohaTypyEnum(String key, String resource) {
        this.key = key;
        this.resource = resource;
    }
    
    /**
     * Builds a new LinkedHashMap on each call, so entries follow declaration order from OS to
     * UDOC. Texts are fetched afresh on every call.
     */
    public static Map<String, String> getTypyMap() {
        Map<String, String> typy = new LinkedHashMap<>();
        for (SaPrilohaTypyEnum e : SaPrilohaTypyEnum.values()) {
            typy.put(e.key(), e.getResourceText());
        }
        return typy;
    }

    // Neznámý nebo chybějící klíč vrací OS
    public static SaPrilohaTypyEnum getType(String s) {
        // The match is exact and case-sensitive: "SLA" returns SLA, but "sla" falls through to the
        // default. The loop scans all 9 constants in order.
        if (s != null) {
            for (SaPrilohaTypyEnum e : SaPrilohaTypyEnum.values()) {
                if (s.equals(e.key())) {
                    return e;
                }
            }
        }
        return SaPrilohaTypyEnum.OS;
    }

    /**
     * The resource key is resolved through PropertiesFactory on every call rather than cached.
     */
    public String getResourceText() {
        return PropertiesFactory.getText(resource);
    }

    public String key() {
        return key;
    }

    public String resource() {
        return resource;
    }

}
