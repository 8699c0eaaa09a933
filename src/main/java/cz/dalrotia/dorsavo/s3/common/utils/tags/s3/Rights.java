/*
 * Shows its body only when the user passes hasRights for a right in block or hasRightsWrite for a
 * right in blockWrite.
 */
package cz.dalrotia.dorsavo.s3.common.utils.tags.s3;

import cz.dalrotia.dorsavo.s3.support.tags.BaseBodyTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class Rights extends BaseBodyTag {
	private String block;
	private String blockWrite;
	
	@Override
	public int doStartTag() throws JspException {
		if(isAllowed()){
			return BodyTagSupport.EVAL_BODY_INCLUDE;
		} else {
			return BodyTagSupport.SKIP_BODY;
		}
	}
	
	private boolean isAllowed(){
		boolean allow = false;
		if(block != null){
			// Splitting drops the spaces around commas, so "A, B" checks A and then B. A null list
			// adds nothing, so when both lists are null the body is skipped.
			for(String right : block.split("\\s*,\\s*")){
				if(hasRights(right)){
					allow = true;
					break;
				}
			}				
		}
		if(blockWrite != null){
			for(String right : blockWrite.split("\\s*,\\s*")){
				if(hasRightsWrite(right)){
					allow = true;
					break;
				}
			}
		}
		return allow;
	}
	public void setBlock(String block) {
		this.block = block;
	}
	public void setBlockWrite(String blockWrite) {
		this.blockWrite = blockWrite;
	}

}
