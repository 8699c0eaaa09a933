/*
 * Maps SD_SOLVERUSERGROUP as an entity whose only mapped state is its composite key, held in the
 * embedded SdSolverUserGroupId.
 */
package cz.dalrotia.dorsavo.s3.sa.entity;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "SD_SOLVERUSERGROUP")
public class SdSolverUserGroup implements Serializable {
    private SdSolverUserGroupId id;

    @EmbeddedId
    public SdSolverUserGroupId getId() {
        return id;
    }

    public void setId(SdSolverUserGroupId id) {
        this.id = id;
    }
}
