/*
 * Wraps a Hibernate reverse-engineering strategy and edits the names it generates, always calling
 * the delegate first. Collection and many-to-many property names get a "Set" suffix. Many-to-many
 * names always have their plural ending trimmed, while collection names are trimmed only when
 * uniqueReference is true. Composite id class names end in "PK".
 */
package cz.dalrotia.dorsavo.s3.support.utils.reverse;

import java.util.List;

import org.hibernate.cfg.reveng.DelegatingReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.ReverseEngineeringStrategy;
import org.hibernate.cfg.reveng.TableIdentifier;
import org.hibernate.mapping.ForeignKey;

public class ReverseEngStrategy extends DelegatingReverseEngineeringStrategy {
	
	public ReverseEngStrategy(ReverseEngineeringStrategy delegate) {
		super(delegate);
	}

	@Override
	public String foreignKeyToManyToManyName(ForeignKey foreignKey, TableIdentifier middleTable, ForeignKey otherForeignKey, boolean uniqueReference) {
		String tmp = super.foreignKeyToManyToManyName(foreignKey, middleTable, otherForeignKey, uniqueReference);
		return convert(tmp, true);
	}
	
	@Override
	public String foreignKeyToCollectionName(String keyname, TableIdentifier fromTable, List fromColumns, TableIdentifier referencedTable, List referencedColumns, boolean uniqueReference) {
		String tmp = super.foreignKeyToCollectionName(keyname, fromTable, fromColumns, referencedTable, referencedColumns, uniqueReference);
		return convert(tmp, uniqueReference);
	}
	
	// For @EmbeddedId annotation
	@Override
	public String classNameToCompositeIdName(String className) {
		StringBuffer pk = new StringBuffer(super.classNameToCompositeIdName(className));
		// Replaces the last two characters, so a name such as OrderId becomes OrderPK.
		return pk.replace(pk.length() - 2, pk.length(), "PK").toString();
	}
	
	private String convert(String tmp, boolean uniqueReference) {
		if(uniqueReference) {
			// After "s" the ending "es" is cut, otherwise one character: "addresses" becomes
			// "addressSet", and "orders" becomes "orderSet".
			if(tmp.endsWith("ses"))
				tmp = tmp.substring(0, tmp.length()-2);
			else
				tmp = tmp.substring(0, tmp.length()-1);			
		}
		
		return tmp + "Set";
	}
	
}
