/*
 * Fixed list of item kinds, each with a Long id from 1 to 25 in declaration order, read through
 * id(). Each id is one above ordinal(): PC has id 13 and ordinal 12, so a lookup by number must
 * compare id().
 */
package cz.dalrotia.dorsavo.s3.ev.enums;

public enum EvItemDruhEnum {
    APLIKACNI(1L),
    CERTIFIKAT(2L),
    CITRIX(3L),
    CIPOVA_KARTA(4L),
    CTECKA(5L),
    DIKTAFON(6L),
    EXTERNI_DISK(7L),
    FAX(8L),
    JINA_ZARIZENI(9L),
    KOMPOST(10L),
    MOBILNI_PRACOVISTE(11L),
    NOTEBOOK(12L),
    PC(13L),
    PDA(14L),
    TELEFON(15L),
    STANDARDNI(16L),
    TELKO_TARIFI(17L),
    TISKARNA(18L),
    TYPOVY(19L),
    USB_TOKEN(20L),
    SYSTEMOVY(21L),
    CAFE(22L),
    TESTOVACI(23L),
    BLACKLIST(24L),
    KONFIGURACE(25L)
    ;
    private final Long id;
    EvItemDruhEnum(Long id) {
        this.id = id;
    }

    public Long id() {
        return id;
    }
}
