/*
 * Holds the single service sid chosen in the fast search, together with its table header. getSids
 * wraps that sid in a list through ArrayUtils.getList for callers that expect a collection.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;

import java.util.List;

public class SearchFastDTO {
    private Long sid;
    
    private TableHeaderDTO tableHeader = new TableHeaderDTO();
    
    public TableHeaderDTO getTableHeader() {
        return tableHeader;
    }
    
    public void setTableHeader(TableHeaderDTO tableHeader) {
        this.tableHeader = tableHeader;
    }
    
    public Long getSid() {
        return sid;
    }
    
    public List<Long> getSids() {
        return ArrayUtils.getList(sid);
    }
    
    public void setSid(List<S3Service> services) {
        // Only the first service's sid is kept. A null or empty list leaves the current sid
        // unchanged.
        if (services!=null && services.size()>0) {
            sid = services.get(0).getSid();  
        }
    }
    
    public void setSid(Long sid) {
        this.sid = sid;
    }
}
