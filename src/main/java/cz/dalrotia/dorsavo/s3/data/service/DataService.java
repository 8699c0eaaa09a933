/*
 * Declares the read, save and delete operations for Text and Odkaz records. Each record can be
 * found by id, listed in a given order, or saved from a DTO together with the acting user's name.
 */
package cz.dalrotia.dorsavo.s3.data.service;

import cz.dalrotia.dorsavo.s3.data.dto.OdkazDTO;
import cz.dalrotia.dorsavo.s3.data.dto.TextDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Odkaz;
import cz.dalrotia.dorsavo.s3.data.entity.Text;

import java.util.List;

import org.hibernate.criterion.Order;

public interface DataService {

	TextDTO findById(Long id);
	
	Text saveText(TextDTO dto, String kdo);
	
	void removeText(Long id);
	
	List<Text> findAllText(Order order);

	List<Odkaz> findAllOdkaz(Order order);
	
	List<Odkaz> findAllOdkazParsed(Order order);
	
	OdkazDTO findOdkazById(Long id);
	
	Odkaz saveOdkaz(OdkazDTO dto, String kdo);
	
	void removeOdkaz(Long id);
	
}
