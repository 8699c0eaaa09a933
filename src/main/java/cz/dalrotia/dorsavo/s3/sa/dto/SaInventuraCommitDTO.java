/*
 * Bean recording who approved and when, with the timestamp defaulting to creation time.
 */
package cz.dalrotia.dorsavo.s3.sa.dto;

import java.util.Date;

public class SaInventuraCommitDTO {
    
    private String kdoSchvalil;
    /**
     * Set to the moment the instance is constructed, so an unset value means construction time
     * rather than null.
     */
    private Date kdySchvalil=new Date();

    public String getKdoSchvalil() {
        return kdoSchvalil;
    }

    public void setKdoSchvalil(String kdoSchvalil) {
        this.kdoSchvalil = kdoSchvalil;
    }

    public Date getKdySchvalil() {
        return kdySchvalil;
    }

    public void setKdySchvalil(Date kdySchvalil) {
        this.kdySchvalil = kdySchvalil;
    }
    

    

}
