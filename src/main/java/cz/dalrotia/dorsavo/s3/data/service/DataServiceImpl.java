/*
 * Serves Text and Odkaz records through TextDAO and OdkazDAO, converting between entities and
 * DTOs. Both kinds follow one pattern: finding by id copies the row into a DTO, saving loads the
 * row or creates a new one, and removing looks the row up by id first.
 */
package cz.dalrotia.dorsavo.s3.data.service;

import cz.dalrotia.dorsavo.s3.data.dao.OdkazDAO;
import cz.dalrotia.dorsavo.s3.data.dao.TextDAO;
import cz.dalrotia.dorsavo.s3.data.dto.OdkazDTO;
import cz.dalrotia.dorsavo.s3.data.dto.TextDTO;
import cz.dalrotia.dorsavo.s3.data.entity.Odkaz;
import cz.dalrotia.dorsavo.s3.data.entity.Text;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class DataServiceImpl implements DataService {

	private TextDAO textDAO;
	private OdkazDAO odkazDAO;
	
	@Override
	public List<Text> findAllText(Order order) {
		return textDAO.findAllOrderedBy(order);
	}

	@Override
	public TextDTO findById(Long id) {
		// An unknown id still returns a DTO, left empty, so callers cannot test the result for
		// null. BeanUtils copies each property whose name and type match between the entity and
		// the DTO.
		TextDTO dto = new TextDTO();
		Text t = textDAO.findById(id);
		if (t != null) {
			BeanUtils.copyProperties(t, dto);
		}
		return dto;
	}
	
	@Override
	public Text saveText(TextDTO dto, String kdo) {
		// A row that is found is updated in place and keeps its original creator and time. Only a
		// new row gets kdo and the current date. Only the title and body are taken from the DTO.
		Text text = textDAO.findById(dto.getIdText());
		if (text == null) {
			text = new Text();
			text.setKdoVlozil(kdo);
			text.setKdyVlozil(new Date());
		}
		text.setNazev(dto.getNazev());
		text.setObsah(dto.getObsah());
		return textDAO.saveOrUpdate(text);
	}

	@Override
	public void removeText(Long id) {
		textDAO.remove(textDAO.findById(id));
	}
	
	@Override
	public List<Odkaz> findAllOdkaz(Order order) {
		return odkazDAO.findAllOrderedBy(order);
	}

	@Override
	public List<Odkaz> findAllOdkazParsed(Order order) {
		List<Odkaz> list = findAllOdkaz(order);
		for (Odkaz od : list) {
			// The test runs on the trimmed link, and the trimmed value is the one prefixed. If
			// the returned entities are managed by the current transaction, the changed link may
			// be written back at commit.
			if (od.getLink().trim().startsWith("www")) {
				od.setLink("http://" + od.getLink().trim());
			}
		}
		return list;
	}
	
	@Override
	public OdkazDTO findOdkazById(Long id) {
		// As with texts, an unknown id returns an empty DTO, never null.
		OdkazDTO dto = new OdkazDTO();
		Odkaz t = odkazDAO.findById(id);
		if (t != null) {
			BeanUtils.copyProperties(t, dto);
		}
		return dto;
	}
	
	@Override
	public Odkaz saveOdkaz(OdkazDTO dto, String kdo) {
		// Follows the same rule as saveText: the creator and date are set only when no row exists
		// for the DTO's id.
		Odkaz odkaz = odkazDAO.findById(dto.getIdOdkaz());
		if (odkaz == null) {
			odkaz = new Odkaz();
			odkaz.setKdoVlozil(kdo);
			odkaz.setKdyVlozil(new Date());
		}
		odkaz.setNazev(dto.getNazev());
		odkaz.setLink(dto.getLink());
		return odkazDAO.saveOrUpdate(odkaz);
	}

	@Override
	public void removeOdkaz(Long id) {
		odkazDAO.remove(odkazDAO.findById(id));
	}

	public void setOdkazDAO(OdkazDAO odkazDAO) {
		this.odkazDAO = odkazDAO;
	}
	
	public void setTextDAO(TextDAO textDAO) {
		this.textDAO = textDAO;
	}

}
