/*
 * Holds the detail search's selected service sids, its table header and a selector flag that
 * defaults to true. removeAllSids clears the list in place, and setAllSids appends service sids,
 * creating a new list if setSids stored null.
 */
package cz.dalrotia.dorsavo.s3.common.dto;

import cz.dalrotia.dorsavo.s3.common.dto.user.TableHeaderDTO;
import cz.dalrotia.dorsavo.s3.common.entity.S3Service;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailDTO {
    private List<Long> sids = new ArrayList<Long>();
    
    private TableHeaderDTO tableHeader = new TableHeaderDTO();
    
    private boolean selector = true;
    
    public void removeAllSids() {
    	// The null check is needed because setSids can store null.
    	if (sids != null) sids.clear();
    }
    
    public void setAllSids(List<S3Service> services) {
        // A null or empty service list leaves sids untouched. Otherwise each sid is appended after
        // any already present rather than replacing them.
        if (services!=null && services.size()>0) {
            if (sids == null) sids = new ArrayList<Long>();
            for (S3Service t : services) {
                sids.add(t.getSid());   
            }
        }
    }
    
    public TableHeaderDTO getTableHeader() {
        return tableHeader;
    }
    
    public void setTableHeader(TableHeaderDTO tableHeader) {
        this.tableHeader = tableHeader;
    }
    
    public List<Long> getSids() {
        return sids;
    }
    
    public void setSids(List<Long> sids) {
        this.sids = sids;
    }

	public boolean isSelector() {
		return selector;
	}

	public void setSelector(boolean selector) {
		this.selector = selector;
	}
}
