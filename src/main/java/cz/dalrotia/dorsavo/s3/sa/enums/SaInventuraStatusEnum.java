package cz.dalrotia.dorsavo.s3.sa.enums;

/**
 * konstanty pro stavy inventur
 */
public enum SaInventuraStatusEnum {
    DETAIL_OLD(-3L), DETAIL_NEDEF(-2L), DETAIL_DEL(-1L), DETAIL_OK(0L), DETAIL_ADD(1L), DETAIL_NOROLE(2L), DETAIL_BJDO(3L); 
    /**
    konstruktor , atribut
    */ 
    SaInventuraStatusEnum(Long id) { this.id = id; }
    private Long id;
    
    /**
     * najde enumerat podle id, pri nenalezeni vraci DETAIL_NEDEF
     */
    static public SaInventuraStatusEnum getSaInventuraStatusEnum(Long id) {
        for (SaInventuraStatusEnum s : SaInventuraStatusEnum.values()) {
            if (s.id().equals(id)) {
                return s;
            }
        }
        return DETAIL_NEDEF;
    }
    public Long id() { 
        return id; 
    }
    
}
