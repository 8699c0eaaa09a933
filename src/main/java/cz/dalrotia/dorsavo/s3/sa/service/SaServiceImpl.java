/*
 * Implements the SaService operations as a @Transactional layer over the sa and st DAOs. Methods
 * look entities up by id, copy data between entities and DTOs with BeanUtils or by hand, stamp the
 * kdo/kdy audit fields and save through the matching DAO. SaEkonomika and SaSla records share
 * their id with an SaAplikace, and several lookups fall back from that id to the shared (spolecna)
 * record of the application's service. Roles are imported in two calls: importRoli only classifies
 * CSV rows, and importRoliProvedeni writes the confirmed DTO arrays. Inventories move through
 * createSaInventura, saInventuraImport, saInventuraCheck and saInventuraCommit, and the report
 * methods reuse these lookups to assemble ReportSa* DTOs per application.
 */
package cz.dalrotia.dorsavo.s3.sa.service;

import au.com.bytecode.opencsv.CSVReader;

import cz.dalrotia.dorsavo.s3.common.dao.JdoItemDAO;
import cz.dalrotia.dorsavo.s3.common.dto.RightsDTO;
import cz.dalrotia.dorsavo.s3.common.entity.JdoItem;
import cz.dalrotia.dorsavo.s3.common.session.ClientConstants;
import cz.dalrotia.dorsavo.s3.common.utils.CzechPropertyComparator;
import cz.dalrotia.dorsavo.s3.data.service.AttachmentService;
import cz.dalrotia.dorsavo.s3.sa.dao.SaAplikaceDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaAplikaceStatusDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaMajetekDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaNakladyDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaNakladyTypyDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaEkonomikaZakazkaDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaHodnoceniDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraDetailDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaInventuraStatusDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaOpravneniDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaRoleDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaSlaDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaSluzbaDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaSpravceDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SaSpravceOpravneniDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdCategoryDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverGroupDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverUserDAO;
import cz.dalrotia.dorsavo.s3.sa.dao.SdSolverUserGroupDAO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppAplikaceBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppSluzbaBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaAppsBriefDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaFilterDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaInventuraCommitDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaOpravneniDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportPotvrzeniDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaRoleImportStatusDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSlaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaCDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.SaSluzbaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaAplikaceDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaEkonomikaCenaRoleDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaEkonomikaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaEkonomikaMajetekDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaEkonomikaNakladDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaEkonomikaZakazkaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaInventuraDetailDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaMainDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaPrilohaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaSluzbaDTO;
import cz.dalrotia.dorsavo.s3.sa.dto.reports.ReportSaSpravceDTO;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikace;
import cz.dalrotia.dorsavo.s3.sa.entity.SaAplikaceStatus;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomika;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaMajetek;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNaklady;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaNakladyTypy;
import cz.dalrotia.dorsavo.s3.sa.entity.SaEkonomikaZakazka;
import cz.dalrotia.dorsavo.s3.sa.entity.SaHodnoceni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventura;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraDetail;
import cz.dalrotia.dorsavo.s3.sa.entity.SaInventuraStatus;
import cz.dalrotia.dorsavo.s3.sa.entity.SaOpravneni;
import cz.dalrotia.dorsavo.s3.sa.entity.SaPriloha;
import cz.dalrotia.dorsavo.s3.sa.entity.SaRole;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSla;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSluzba;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravce;
import cz.dalrotia.dorsavo.s3.sa.entity.SaSpravceTyp;
import cz.dalrotia.dorsavo.s3.sa.entity.SdCategory;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverGroup;
import cz.dalrotia.dorsavo.s3.sa.entity.SdSolverUser;
import cz.dalrotia.dorsavo.s3.sa.enums.SaInventuraStatusEnum;
import cz.dalrotia.dorsavo.s3.sa.session.UserContainerSa;
import cz.dalrotia.dorsavo.s3.st.dao.StSkupinaDAO;
import cz.dalrotia.dorsavo.s3.st.dao.StStandardDAO;
import cz.dalrotia.dorsavo.s3.st.entity.StSkupina;
import cz.dalrotia.dorsavo.s3.st.entity.StStandard;
import cz.dalrotia.dorsavo.s3.st.service.StService;
import cz.dalrotia.dorsavo.s3.support.exception.DuplicateRecordException;
import cz.dalrotia.dorsavo.s3.support.exception.MaxLengthLimitExceededException;
import cz.dalrotia.dorsavo.s3.support.utils.formats.ArrayUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.CalendarUtils;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.criterion.Order;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.support.PropertyComparator;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Transactional
public class SaServiceImpl implements SaService {
	
	/**
	 * Used only by saInventuraCommit and saInventuraCheck to trace each step and to log the reason
	 * each inventory detail fails the check.
	 */
	private Logger log = Logger.getLogger(SaServiceImpl.class); 
	/**
	 * Each collaborator field below is assigned only through its setter at the end of the class,
	 * so the setters must all be called before any service method runs.
	 */
	private JdoItemDAO jdoItemDAO;
	private SaSluzbaDAO saSluzbaDAO;
	private SaAplikaceDAO saAplikaceDAO;
	private SaAplikaceStatusDAO saAplikaceStatusDAO;
	private SaSpravceDAO saSpravceDAO;
	private SaSpravceOpravneniDAO saSpravceOpravneniDAO;
	private SaSlaDAO saSlaDAO;
	private SaEkonomikaDAO saEkonomikaDAO;
	private SaEkonomikaNakladyDAO saEkonomikaNakladyDAO;
	private SaEkonomikaZakazkaDAO saEkonomikaZakazkaDAO;
	private SaEkonomikaMajetekDAO saEkonomikaMajetekDAO;
	private SaEkonomikaNakladyTypyDAO saEkonomikaNakladyTypyDAO;
	private SaOpravneniDAO saOpravneniDAO;
	private SaInventuraDAO saInventuraDAO;
	private SaInventuraDetailDAO saInventuraDetailDAO;
	private SaInventuraStatusDAO saInventuraStatusDAO;
	private SaRoleDAO saRoleDAO;
	private SaHodnoceniDAO saHodnoceniDAO;
	private SdCategoryDAO sdCategoryDAO;
	private SdSolverUserDAO sdSolverUserDAO;
	private SdSolverGroupDAO sdSolverGroupDAO;
	private SdSolverUserGroupDAO sdSolverUserGroupDAO;
	
	private AttachmentService attachmentService;
	
	/**
	 * Separator inside identifier cells of the role import CSV. getIdentifierFromCell keeps only
	 * the text before the first '|', so a cell "42|X" yields "42".
	 */
	public static final char ID_SEPARATOR = '|';
	
	/**
	 * The st collaborators supply the role groups, the standard counts shown with roles, and the
	 * isStandard flag used in inventory detail reports.
	 */
	private StStandardDAO stStandardDAO;
	private StSkupinaDAO stSkupinaDAO;
	private StService stService;
	
	@Override
	public List<StSkupina> skupinyForRole(SaRole role) {
		return stStandardDAO.skupinyForRole(role);
	}
	

	/**
	 * Returns true when any SaSpravceTyp that the JdoItem holds through its SaSpravce records
	 * reports isSpravceF. The loop does not stop early, and an item with no records yields false.
	 */
	@Override
	public boolean isSpravceF(JdoItem ja) {
		boolean isF = false;
		for(SaSpravceTyp t : findAllSaSpravceTyp(ja)) {
			if(t.isSpravceF()) {
				isF = true;
			}
		}
		return isF;
	}
	
	/**
	 * With isOnlyMy false every application passes. Otherwise a null appId or a null rights list
	 * also passes, and only then is appId looked up, e.g. rights [3, 7] allow 7 and reject 5. The
	 * rights list is computed before the test even when isOnlyMy is false.
	 */
	@Override
	public boolean isAppAllowed(Long jid, Long appId, boolean isF, boolean isOnlyMy) {
		List<Long> appRightsMy = findAllAppRightsMy(jid, isF);
		return ! isOnlyMy || (appId == null || appRightsMy == null || appRightsMy.contains(appId));
	}
	
	/**
	 * sluRightsMy holds the service ids from findAllSluRightsMy, so appId is matched as a service
	 * id. The null and isOnlyMy cases behave as in isAppAllowed.
	 */
	@Override
	public boolean isSluAllowed(Long jid, Long appId, boolean isOnlyMy) {
		List<Long> sluRightsMy = findAllSluRightsMy(jid);
		return ! isOnlyMy || (appId == null || sluRightsMy == null || sluRightsMy.contains(appId));
	}
	
	/**
	 * Chains two lookups. First come the ids of active applications the item administers, then the
	 * ids of active services that those applications belong to.
	 */
	@Override
	public List<Long> findAllSluRightsMy(Long jid) {
		return findAllSaSluzbaByAppsLong(findAllActiveAplikaceBySaSpravceLong(jdoItemDAO.findById(jid)));
	}
	
	/**
	 * Without isF the result is the ids of the applications the item administers. With isF it
	 * widens to whatever findAllSaAplikaceBySluzbaLong returns for the services of those
	 * applications, e.g. administering one application of service 2 yields the ids listed for
	 * service 2.
	 */
	@Override
	public List<Long> findAllAppRightsMy(Long jid, boolean isF) {
		List<Long> allowed = findAllActiveAplikaceBySaSpravceLong(jdoItemDAO.findById(jid));
		if(isF) {
			return findAllSaAplikaceBySluzbaLong(findAllSaSluzbaByAppsLong(allowed));
		}
		return allowed;
	}
	
	@Override
	public List<SaEkonomikaNakladyTypy> findAllSaEkonomikaNakladyTypy() {
		return saEkonomikaNakladyTypyDAO.findAllTypy();
	}
	
	@Override
	public List<Short> findAllSaEkonomikaNakladyRokyByApp(SaAplikace saApp) {
		return saEkonomikaNakladyDAO.findAllRokyByApp(saApp);
	}

	@Override
	public SaEkonomikaNaklady findSaEkonomikaNakladyByTypAppRok(SaEkonomikaNakladyTypy typ, SaAplikace saApp, Short rok) {
		return saEkonomikaNakladyDAO.findByTypAppRok(typ, saApp, rok);
	}
	
	@Override
	public List<SaEkonomika> findAllSaEkonomikaBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order) {
		return saEkonomikaDAO.findBySluzbaApp(appRights, saSluzba, saApp, order);
	}

	
	/**
	 * Treats id as an SaAplikace id and asks the SLA DAO for the shared SLA of that application's
	 * SaSluzba. Returns null when no application has this id.
	 */
	@Override
	public SaSla findSaSlaBySpolecna(Long id) {
		SaAplikace app = saAplikaceDAO.findById(id);
		if(app != null) {
			return saSlaDAO.findSaSlaBySpolecna(app.getSaSluzba());
		}
		return null;
	}
	
	
	/**
	 * Same fallback as findSaSlaBySpolecna, but for the economics record: the shared SaEkonomika
	 * of the service of the application with this id, or null without such an application.
	 */
	@Override
	public SaEkonomika findSaEkonomikaBySpolecna(Long id) {
		SaAplikace app = saAplikaceDAO.findById(id);
		if(app != null) {
			return saEkonomikaDAO.findSaEkonomikaBySpolecna(app.getSaSluzba());
		}
		return null;
	}
	
	/**
	 * A record stored under the id wins. Otherwise the shared record of the application's service
	 * is used, so the result may belong to a different application than id.
	 */
	@Override
	public SaEkonomika findSaEkonomikaById(Long id) {
		SaEkonomika e = saEkonomikaDAO.findById(id);
		if(e != null) {
			return e;
		}
		return findSaEkonomikaBySpolecna(id);
	}

	/**
	 * Adds a zero naklad row for each cost type that has no row yet for this application and year,
	 * so the cost grid gains a full column for rok. Existing rows are left unchanged. Nothing
	 * happens unless an SaEkonomika and an SaAplikace both exist under this id.
	 */
	@Override
	public void addRok(Long id, Short rok, String kdo) {
		SaEkonomika ek = saEkonomikaDAO.findById(id);
		SaAplikace app = saAplikaceDAO.findById(id);
		if(ek != null && app != null) {
			for(SaEkonomikaNakladyTypy typ : saEkonomikaNakladyTypyDAO.findAllTypy()) {
				SaEkonomikaNaklady n = saEkonomikaNakladyDAO.findByTypAppRok(typ, app, rok);
				if(n == null) {
					n = new SaEkonomikaNaklady();
					n.setKdoVlozil(kdo);
					n.setKdyVlozil(new Date());
					n.setNaklad(0D);
					n.setRok(rok);
					n.setSaAplikace(app);
					n.setSaEkonomikaNakladyTypy(typ);
					saEkonomikaNakladyDAO.save(n);
				}
			}
		}
	}
	
	/**
	 * Flattens the own or shared SaEkonomika into parallel DTO arrays, where position i of each
	 * majetek, zakazka and role array describes the same child. When no record resolves, the DTO
	 * carries only the two ids set at the end.
	 */
	@Override
	public SaEkonomikaDTO findSaEkonomikaDTOById(Long id) {
		SaEkonomika ek = findSaEkonomikaById(id); 
		SaEkonomikaDTO dto = new SaEkonomikaDTO();
		if(ek != null) {
			BeanUtils.copyProperties(ek, dto);
			// The iteration order of the set fixes the index shared by majetekId, majetekIm and
			// majetekPoznamka. saveOrUpdateSaEkonomika reads the arrays back by the same index.
			if(ek.getSaEkonomikaMajetekSet() != null) {
				int size = ek.getSaEkonomikaMajetekSet().size();
				Long majetekIdL[] = new Long[size];
				String majetekImL[] = new String[size];
				String majetekPoznamkaL[] = new String[size];
				int i = 0;
				for(SaEkonomikaMajetek m : ek.getSaEkonomikaMajetekSet()) {
					majetekIdL[i] = m.getId();
					majetekImL[i] = m.getIm();
					majetekPoznamkaL[i] = m.getPoznamka();
					i++;
				}
				dto.setMajetekId(majetekIdL);
				dto.setMajetekIm(majetekImL);
				dto.setMajetekPoznamka(majetekPoznamkaL);
			}
			if(ek.getSaEkonomikaZakazkaSet() != null) {
				int size = ek.getSaEkonomikaZakazkaSet().size();
				Long zakazkaIdL[] = new Long[size];
				String zakazkaAKeyL[] = new String[size];
				String zakazkaInvL[] = new String[size];
				String zakazkaInhwL[] = new String[size];
				String zakazkaInswL[] = new String[size];
				String zakazkaNazevL[] = new String[size];
				String zakazkaPnL[] = new String[size];
				int i = 0;
				for(SaEkonomikaZakazka z : ek.getSaEkonomikaZakazkaSet()) {
					zakazkaAKeyL[i] = z.getAkey();
					zakazkaIdL[i] = z.getId();
					zakazkaInvL[i] = z.getInv();
					zakazkaInhwL[i] = z.getInhw();
					zakazkaInswL[i] = z.getInsw();
					zakazkaNazevL[i] = z.getNazev();
					zakazkaPnL[i] = z.getPn();
					i++;
				}
				dto.setZakazkaAKey(zakazkaAKeyL);
				dto.setZakazkaId(zakazkaIdL);
				dto.setZakazkaInv(zakazkaInvL);
				dto.setZakazkaInhw(zakazkaInhwL);
				dto.setZakazkaInsw(zakazkaInswL);
				dto.setZakazkaNazev(zakazkaNazevL);
				dto.setZakazkaPn(zakazkaPnL);
			}
			List<Short> roky = findAllSaEkonomikaNakladyRokyByApp(ek.getSaAplikace());
			List<SaEkonomikaNakladyTypy> naklady = findAllSaEkonomikaNakladyTypy();
			
			// Builds grid rl with (types + 1) rows and one column per year, leaving all grid
			// fields unset when there are no cost types. Row n holds type n-1. For example, types
			// A and B over two years with A = 10, 5 and B = 1, 2 give row 0 = 11, 7, row 1 = 10, 5
			// and row 2 = 1, 2.
			if(naklady != null && roky != null && naklady.size() > 0) {
				Long nid[] = new Long[naklady.size()];
				Double rl[][] = new Double[naklady.size() + 1][]; // prvni radek je soucet za vsechny naklady dohromady
				for(int i = 0; i < naklady.size() + 1; i++) {
					rl[i] = new Double[roky.size()];
					for(int j = 0; j < roky.size(); j++) {
						rl[i][j] = 0D;
					}
				}
				int n = 1;
				for(SaEkonomikaNakladyTypy t : naklady) { // typy meni radku
					nid[n - 1] = t.getId();
					int ri = 0;
					// ri advances in both branches, so column ri stays aligned with its year. A
					// missing row or a null naklad writes 0 and adds nothing to the totals in row
					// 0.
					for(Short r : roky) { // roky meni sloupce
						SaEkonomikaNaklady en = findSaEkonomikaNakladyByTypAppRok(t, ek.getSaAplikace(), r);
						if(en != null && en.getNaklad() != null) {
							rl[n][ri] = en.getNaklad(); 
							rl[0][ri++] += en.getNaklad();
						} else {
							rl[n][ri++] = 0D;
						}
					}
					n++;
				}
				dto.setNakladId(nid);
				dto.setRoky(rl);
				dto.setRokys(roky);
				dto.setNaklady(naklady);
			}
			
			
			// Roles come from the application that owns the record, which is another application
			// when the record is shared. crpocet counts the rows findAllSaOpravneniActual returns
			// for each role, and crcena carries the role price that the role-price report
			// multiplies by it.
			List<SaRole> role = findAllSaRoleByApp(ek.getSaAplikace().getId());
			dto.setCrRoleId(new Long[role.size()]);
			dto.setCrnazev(new String[role.size()]);
			dto.setCrpocet(new Long[role.size()]);
			dto.setCrkalkulace(new String[role.size()]);
			dto.setCrcena(new Double[role.size()]);
			int i = 0;
			for(SaRole r : role) {
				dto.getCrRoleId()[i] = r.getIdRole();
				dto.getCrcena()[i] = r.getCena();
				dto.getCrnazev()[i] = r.getNazev();
				dto.getCrkalkulace()[i] = r.getKalkulace();
				List<SaOpravneni> l = saOpravneniDAO.findAllSaOpravneniActual(r);
				dto.getCrpocet()[i] = l!=null ? Long.valueOf(l.size()) : 0;
				i++;
			}
		}
		// Set after the copy so the DTO stays keyed to the requested application, not to the id of
		// a shared record.
		dto.setId(id);
		dto.setSaAplikaceId(id);
		return dto;
	}	
	
	@Override
	public void removeSaInventuraDetail(Long id) {
		saInventuraDetailDAO.remove(id);
	}
	
	@Override	
	public void removeSaEkonomika(Long id) {
		saEkonomikaDAO.remove(id);
		
	}
	
	/**
	 * Deletes only when the zakazka belongs to the given SaEkonomika. An id that belongs to
	 * another record, or is unknown, is ignored without error.
	 */
	@Override
	public void removeSaEkonomikaZakazka(Long ekonomika, Long id) {
		SaEkonomikaZakazka z = saEkonomikaZakazkaDAO.findById(id);
		if(z != null && z.getSaEkonomika().getId().equals(ekonomika)) {
			saEkonomikaZakazkaDAO.remove(z);
		}
	}
	
	/**
	 * Same ownership check as removeSaEkonomikaZakazka: the majetek row is deleted only when it
	 * belongs to the given SaEkonomika.
	 */
	@Override
	public void removeSaEkonomikaMajetek(Long ekonomika, Long id) {
		SaEkonomikaMajetek m = saEkonomikaMajetekDAO.findById(id);
		if(m != null && m.getSaEkonomika().getId().equals(ekonomika)) {
			saEkonomikaMajetekDAO.remove(m);
		}
	}
	
	
	/**
	 * Adds an empty zakazka row with insert audit fields to an existing SaEkonomika and returns
	 * it, or returns null when the record is missing. The row's fields are filled later by
	 * saveOrUpdateSaEkonomika through the DTO arrays.
	 */
	@Override
	public SaEkonomikaZakazka saveSaEkonomikaZakazka(Long ekonomika, String kdo) {
		SaEkonomika e = saEkonomikaDAO.findById(ekonomika);
		if(e != null) {
			SaEkonomikaZakazka z = new SaEkonomikaZakazka();
			z.setKdoVlozil(kdo);
			z.setKdyVlozil(new Date());
			z.setSaEkonomika(e);
			saEkonomikaZakazkaDAO.save(z);
			return z;
		}
		return null;
	}

	/**
	 * Counterpart of saveSaEkonomikaZakazka for majetek rows: an empty row is linked to the
	 * record, and null is returned for an unknown record id.
	 */
	@Override
	public SaEkonomikaMajetek saveSaEkonomikaMajetek(Long ekonomika, String kdo) {
		SaEkonomika e = saEkonomikaDAO.findById(ekonomika);
		if(e != null) {
			SaEkonomikaMajetek majetek = new SaEkonomikaMajetek();
			majetek.setKdoVlozil(kdo);
			majetek.setKdyVlozil(new Date());
			majetek.setSaEkonomika(e);
			saEkonomikaMajetekDAO.save(majetek);
			return majetek;
		}
		return null;
	}
	
	
	
	
	/**
	 * Resolves through findSaSlaById, so when this application has no SLA of its own, the flag is
	 * written to the shared SLA of its service.
	 */
	@Override	
	public void setSaSlaSpolecna(Long saAplikace, boolean spolecna) {
		SaSla e = findSaSlaById(saAplikace);
		if(e != null) {
			e.setSpolecna(spolecna);
			saSlaDAO.saveOrUpdate(e);
		}
	}
	
	/**
	 * Resolves through findSaEkonomikaById, so the flag may land on the shared record of another
	 * application of the same service.
	 */
	@Override	
	public void setSaEkonomikaSpolecna(Long saAplikace, boolean spolecna) {
		SaEkonomika e = findSaEkonomikaById(saAplikace);
		if(e != null) {
			e.setSpolecna(spolecna);
			saEkonomikaDAO.saveOrUpdate(e);
		}
	}

	/**
	 * Copies DTO values onto the record stored under dto.getId(), or onto a new one, then updates
	 * existing child rows from the parallel DTO arrays. Position i of each array is read for the
	 * i-th id. Ids whose row is missing are skipped but still advance i, so later positions stay
	 * aligned.
	 */
	@Override	
	public SaEkonomika saveOrUpdateSaEkonomika(SaEkonomikaDTO dto, String kdo) {
		SaEkonomika ek = saEkonomikaDAO.findById(dto.getId());
		if(ek == null) {
			ek = new SaEkonomika();
			ek.setKdoVlozil(kdo);
			ek.setKdyVlozil(new Date());
		} else {
			ek.setKdoZmenil(kdo);
			ek.setKdyZmenil(new Date());
		}
		// BeanUtils.copyProperties copies every readable DTO property that ek can write, including
		// id. Any value set above under a property name the DTO shares is replaced by the DTO's
		// value.
		BeanUtils.copyProperties(dto, ek);
		if(dto.getZakazkaId() != null) {
			int i = 0;
			for(Long id : dto.getZakazkaId()) {
				SaEkonomikaZakazka z = saEkonomikaZakazkaDAO.findById(id);
				if(z != null) {
					z.setAkey(ArrayUtils.getProperty(dto.getZakazkaAKey(), i));
					z.setInhw(ArrayUtils.getProperty(dto.getZakazkaInhw(), i));
					z.setInsw(ArrayUtils.getProperty(dto.getZakazkaInsw(), i));
					z.setInv(ArrayUtils.getProperty(dto.getZakazkaInv(), i));
					z.setNazev(ArrayUtils.getProperty(dto.getZakazkaNazev(), i));
					z.setPn(ArrayUtils.getProperty(dto.getZakazkaPn(), i));
					z.setKdoZmenil(kdo);
					z.setKdyZmenil(new Date());
				}
				i++;
			}
		}
		
		if(dto.getMajetekId() != null) {
			int i = 0;
			for(Long id : dto.getMajetekId()) {
				SaEkonomikaMajetek m = saEkonomikaMajetekDAO.findById(id);
				if(m != null) {
					m.setIm(ArrayUtils.getProperty(dto.getMajetekIm(), i));
					m.setPoznamka(ArrayUtils.getProperty(dto.getMajetekPoznamka(), i));
					m.setKdoZmenil(kdo);
					m.setKdyZmenil(new Date());
				}
				i++;
			}
		}
		
		
		
		// Cost rows and role prices are written only when an SaAplikace exists under the same id.
		// Row t+1 of dto.getRoky() feeds nakladId[t], because row 0 holds the totals built by
		// findSaEkonomikaDTOById, and the totals row is never stored. Only rows that already exist
		// are updated, so a year must first be added with addRok.
		SaAplikace a = saAplikaceDAO.findById(dto.getId());
		if(a != null && dto.getNakladId() != null && dto.getRoky() != null) {
			for(int t = 0; t < dto.getNakladId().length; t++) {
				SaEkonomikaNakladyTypy tp = saEkonomikaNakladyTypyDAO.findById(ArrayUtils.getProperty(dto.getNakladId(), t));
				if(tp != null && dto.getRokys() != null) {
					for(int r = 0; r < dto.getRokys().size(); r++) {
						SaEkonomikaNaklady k = saEkonomikaNakladyDAO.findByTypAppRok(tp, a, dto.getRokys().get(r));
						if(k != null) {
							k.setKdoZmenil(kdo);
							k.setKdyZmenil(new Date());
							// A null cell is stored as 0, e.g. an emptied input for one year saves
							// naklad 0 for that type and year.
							k.setNaklad(dto.getRoky()[t + 1][r] == null ? 0 : dto.getRoky()[t + 1][r]);
							saEkonomikaNakladyDAO.saveOrUpdate(k);
						}
					}
				}
			}
			// Prices and kalkulace are matched to crRoleId by position, mirroring how
			// findSaEkonomikaDTOById filled the arrays. As with the zakazka and majetek rows, no
			// DAO save is called for the roles here.
			if(dto.getCrRoleId() != null) {
				int i = 0;
				for(Long rid : dto.getCrRoleId()) {
					SaRole role = findSaRoleById(rid);
					if(role != null) {
						role.setCena(ArrayUtils.getProperty(dto.getCrcena(), i));
						role.setKalkulace(ArrayUtils.getProperty(dto.getCrkalkulace(), i));
						role.setKdoZmenil(kdo);
						role.setKdyZmenil(new Date());
					}
					i++;
				}
			}
		}		
		
		// The SaEkonomika itself is saved last, after all child rows have been touched, and the
		// result of saveOrUpdate is returned.
		return saEkonomikaDAO.saveOrUpdate(ek);
	}
	
	@Override
	public List<SaSla> findAllSaSlaBySluzbaApp(List<Long> appRights, Long saSluzba, Long saApp, Order order) {
		return saSlaDAO.findBySluzbaApp(appRights, saSluzba, saApp, order);
	}
	
	/**
	 * Falls back to the shared SLA of the service only when an SaAplikace exists under the id, and
	 * returns null otherwise.
	 */
	@Override
	public SaSla findSaSlaById(Long id) {
		
		SaSla s = saSlaDAO.findById(id);
		if(s != null) {
			return s;
		}
		SaAplikace a = saAplikaceDAO.findById(id);
		if(a != null) {
			return findSaSlaBySpolecna(id);
		}
		return null;
	}

	@Override
	public void removeSaSla(Long id) {
		saSlaDAO.remove(id);
	}

	/**
	 * An SLA takes its application's id as its own. One is created, with both availability values
	 * at 0, only when none is stored and the application exists. Otherwise the stored SLA, or
	 * null, is returned unchanged.
	 */
	@Override
	public SaSla createSaSla(Long id, String kdo) {
		SaSla sla = saSlaDAO.findById(id);
		SaAplikace a = saAplikaceDAO.findById(id);
		if(sla == null && a != null) {
			sla = new SaSla();
			sla.setId(id);
			sla.setKdoVlozil(kdo);
			sla.setKdyVlozil(new Date());
			sla.setDostupnostVypadky(0D);
			sla.setDostupnostOdstavky(0D);
			saSlaDAO.save(sla);
		}
		return sla;
	}
	
	/**
	 * Updates only an SLA stored under dto.getId(), never a shared one. Null availability values
	 * from the DTO become 0 after the copy, e.g. an empty outage field saves 0.0.
	 */
	@Override
	public SaSla updateSaSla(SaSlaDTO dto, String kdo) {
		SaSla sla = saSlaDAO.findById(dto.getId());
		if(sla != null) {
			sla.setKdoZmenil(kdo);
			sla.setKdyZmenil(new Date());
			BeanUtils.copyProperties(dto, sla);
			if(sla.getDostupnostVypadky() == null) sla.setDostupnostVypadky(0D);
			if(sla.getDostupnostOdstavky() == null) sla.setDostupnostOdstavky(0D);
			return saSlaDAO.saveOrUpdate(sla);
		}
		return null;
	}
	
	/**
	 * Report variant of findSaSlaDTOById that returns null when no SLA resolves. spolecnaSluzba
	 * gets the owning application's nazev only when the SLA is shared and belongs to an
	 * application other than id.
	 */
	public SaSlaDTO findReportSaSlaDTOById(Long id) {
		SaSla sla = findSaSlaById(id); // kvuli spolecnym
		if(sla != null) {
			SaSlaDTO dto = new SaSlaDTO();
			BeanUtils.copyProperties(sla, dto);
			dto.setDepoId(sla.getSaAplikace().getDepoId());
			dto.setSpolecna(sla.isSpolecna());
			if(sla.isSpolecna() && !sla.getSaAplikace().getId().equals(id)) {
				dto.setSpolecnaSluzba(sla.getSaAplikace().getNazev());
			}
			return dto;
		}
		return null;
	}
	
	// detail slu a apk
	@Override
	public SaSlaDTO findSaSlaDTOById(Long id) {
		// Unlike the report variant, always returns a DTO keyed to id, so an application without
		// any SLA still gets an empty form.
		SaSla sla = findSaSlaById(id); // kvuli spolecnym
		SaSlaDTO dto = new SaSlaDTO();
		if(sla != null) {
			BeanUtils.copyProperties(sla, dto);
			dto.setDepoId(sla.getSaAplikace().getDepoId());
			dto.setSpolecna(sla.isSpolecna());
			if(sla.isSpolecna() && !sla.getSaAplikace().getId().equals(id)) {
				dto.setSpolecnaSluzba(sla.getSaAplikace().getNazev());
			}
		}
		dto.setId(id);
		dto.setSaAplikaceId(id);
		return dto;
	}
	
	@Override
	public List<SaSluzba> findAllActiveSluzba(List<Long> sluRights, Order order) {
		return saSluzbaDAO.findAllActive(sluRights, order);
	}
	
	@Override
	public List<SaSluzba> findAllMyActiveSluzba(Long userJid, Order order) {
		return saSluzbaDAO.findAllMyActive(userJid, order);
	}
	
	@Override
	public List<SaAplikace> findAllActiveAplikace(List<Long> appRights, Long saSluzba, Order order) {
		return saAplikaceDAO.findAllActive(appRights, saSluzba, order);
	}
	
	/**
	 * Page names the item may write, taken from the page rights of all its administrator types at
	 * level OPRAVNENI_WRITE. findAllSaSpravceRead does the same with OPRAVNENI_READ.
	 */
	@Override
	public List<String> findAllSaSpravceWrite(JdoItem ja) {
		return saSpravceOpravneniDAO.findAllPagesBySpravceTyp(findAllSaSpravceTyp(ja), ClientConstants.OPRAVNENI_WRITE);
	}
	
	@Override
	public List<String> findAllSaSpravceRead(JdoItem ja) {
		return saSpravceOpravneniDAO.findAllPagesBySpravceTyp(findAllSaSpravceTyp(ja), ClientConstants.OPRAVNENI_READ);
	}
	
	/**
	 * Collects the types of all SaSpravce records of the item into a HashSet, so a type held
	 * several times appears once. isSpravceF and the page-rights lookups build on this set.
	 */
	@Override
	public Set<SaSpravceTyp> findAllSaSpravceTyp(JdoItem ja) {
		Set<SaSpravceTyp> typy = new HashSet<SaSpravceTyp>();
		for(SaSpravce s : saSpravceDAO.findAllByJdo(ja)) {
			typy.add(s.getSaSpravceTyp());
		}
		return typy;
	}
	
	@Override
	public List<SaSpravce> findAllSaSpravce(JdoItem ja) {
		return saSpravceDAO.findAllByJdo(ja);
	}
	
	/**
	 * A null item yields a new empty list instead of a DAO call. findAllSaOpravneniByJdo below
	 * follows the same rule.
	 */
	@Override
	public List<SaOpravneni> findAllActiveAplikaceByJdo(JdoItem jdo, Order order) {
		if(jdo == null) {
			return new ArrayList<SaOpravneni>();
		}
		return saOpravneniDAO.findAllActiveByJdo(jdo, order);
	}

	@Override
	public List<SaRole> findAllSaRoleByJdo(JdoItem jdo) {
		return saOpravneniDAO.findAllSaRoleByJdo(jdo);
	}
	
	@Override
	public List<SaOpravneni> findAllSaOpravneniByJdo(JdoItem jdo) {
		if(jdo == null) {
			return new ArrayList<SaOpravneni>();
		}
		return saOpravneniDAO.findAllByJdo(jdo);
	}
	
	@Override
	public List<SaOpravneni> findAllActiveAplikaceByUsername(String username, Order order) {
		return saOpravneniDAO.findAllActiveByUsername(username, order);
	}
	
	@Override
	public List<SaOpravneni> findAllActiveAplikaceByJid(Long jid, Order order) {
		return saOpravneniDAO.findAllActiveByJid(jid, order);
	}
	
	@Override
	public List<SaOpravneni> findAllActiveAplikaceByJids(RightsDTO r, List<Long> jids, List<Long> typy, 
			Order order, String o) {
		return saOpravneniDAO.findAllActiveByJdo(r, jids, typy, order, o);
	}
	
	/**
	 * Groups the flat DAO rows into sluzba, then aplikace, then opravneni by comparing each row
	 * with the previous one. This relies on rows with equal sluzbaId and aplikaceId being
	 * adjacent. For example, rows (S1,A1), (S1,A1), (S1,A2), (S2,A3) give S1 with A1 holding two
	 * rows and A2 holding one, then S2 with A3.
	 */
	@Override
	public List<SaAppSluzbaBriefDTO> findAllActiveByJdoBrief(RightsDTO r, List<Long> jids, List<Long> typy, Order order, String o) {
		List<SaAppsBriefDTO> roles = saOpravneniDAO.findAllActiveByJdoBrief(r, jids, typy, order, o);
		List<SaAppSluzbaBriefDTO> results = new ArrayList<SaAppSluzbaBriefDTO>();
		SaAppSluzbaBriefDTO sluzbaDto = null;
		SaAppAplikaceBriefDTO aplikaceDto = null;
		for(SaAppsBriefDTO role : roles) {
			if((sluzbaDto == null) || (! sluzbaDto.getSluzbaId().equals(role.getSluzbaId()))) {
				sluzbaDto = new SaAppSluzbaBriefDTO(role.getSluzba(), role.getSluzbaId());
				results.add(sluzbaDto);
			}
			if((aplikaceDto == null) || (! aplikaceDto.getAplikaceId().equals(role.getAplikaceId()))) {
				aplikaceDto = new SaAppAplikaceBriefDTO(role.getAplikace(), role.getAplikaceId());
				sluzbaDto.getAplikace().add(aplikaceDto);
			}
			aplikaceDto.getOpravneni().add(role);
		}
		return results;
	}
	
	@Override
	public List<SaAplikace> findAllActiveAplikace(Order order) {
		return saAplikaceDAO.findAllActive(null, order);
	}
	
	/**
	 * apps is the allowed subset and appsAll the result for null rights. The allowed services are
	 * derived from apps, but when allowed is null the full active service list is used instead.
	 * Constructor order is all services, all applications, allowed services, allowed applications.
	 */
	@Override
	public SaFilterDTO findSaFilterDTO(List<Long> allowed) {
		List<SaAplikace> apps = saAplikaceDAO.findAllSaAplikaceByAllowed(allowed);
		List<SaAplikace> appsAll = saAplikaceDAO.findAllSaAplikaceByAllowed(null);
		List<SaSluzba> sluzByApp = findAllSaSluzbaByApps(apps);
		List<SaSluzba> sluzAll = saSluzbaDAO.findAllActive(null, Order.asc("s.nazev"));
		return new SaFilterDTO(sluzAll, appsAll, allowed != null ? sluzByApp : sluzAll, apps);
	}
	
	/**
	 * Three cases: an empty list gives an empty result, null gives all active services ordered by
	 * nazev, and otherwise the distinct services of the given applications. The last case goes
	 * through a HashSet, so its order is not defined.
	 */
	@Override
	public List<SaSluzba> findAllSaSluzbaByApps(List<SaAplikace> apps) {
		if(apps != null && ArrayUtils.isEmpty(apps)) {
			return new ArrayList<SaSluzba>();
		}
		if(apps == null) {
			return saSluzbaDAO.findAllActive(null, Order.asc("s.nazev"));
		}
		Set<SaSluzba> rs = new HashSet<SaSluzba>();
		for(SaAplikace a : apps) {
			rs.add(a.getSaSluzba());
		}
		return new ArrayList<SaSluzba>(rs);
	}
	
	@Override
	public List<Long> findAllSaAplikaceBySluzbaLong(List<Long> sluzby) {
		return saAplikaceDAO.findAllSaAplikaceBySluzbaLong(sluzby);
	}


	@Override
	public List<Long> findAllSaSluzbaByAppsLong(List<Long> apps) {
		return saSluzbaDAO.findAllActiveByAppsLong(apps);
	}

	@Override
	public List<SaSpravce> findAllSaSpravceActiveByType(JdoItem jdo, String ...typ) {
		return saSpravceDAO.findAllActiveByType(jdo, typ);
	}
	
	
	@Override
	public List<SaAplikace> findAllActiveAplikaceBySaSpravce(JdoItem jdo) {
		return saSpravceDAO.findAllAppBySaSpravce(jdo);
	}
	
	@Override
	public List<Long> findAllActiveAplikaceBySaSpravceLong(JdoItem jdo) {
		return saSpravceDAO.findAllAppBySaSpravceLong(jdo);
	}
	
	@Override
	public boolean findUsernameInOpravneni(String username) {
		return saOpravneniDAO.findUsernameInOpravneni(username);
	}
	
	/**
	 * Both overloads pass null as the last DAO argument, the limit; they differ only in the typ
	 * filter.
	 */
	@Override
	public List<SaSpravce> findAllActiveSpravce(List<Long> appRights, Long saSluzba, Long saApp, Order order) {
		return saSpravceDAO.findAllActive(appRights, saSluzba, saApp, null, order, null);
	}
	
	@Override
	public List<SaSpravce> findAllActiveSpravce(List<Long> appRights, Long saSluzba, Long saApp, String typ, Order order) {
		return saSpravceDAO.findAllActive(appRights, saSluzba, saApp, typ, order, null);
	}
	
	/**
	 * For one service, lists its applications ordered by nazev, skipping those outside appRights
	 * when a rights list is given. Each application is paired with the active administrators of
	 * type "I", with limit passed to the DAO. A null or unknown service yields an empty list.
	 */
	@Override
	public List<SaSluzbaCDTO> findAllCSpravce(List<Long> appRights, Long saSluzba, int limit) {
		List<SaSluzbaCDTO> l = new ArrayList<SaSluzbaCDTO>();
		if(saSluzba != null) {
			SaSluzba s = saSluzbaDAO.findById(saSluzba);
			if(s != null) {
				for(SaAplikace a : saAplikaceDAO.findAllSaAplikace(saSluzba, Order.asc("a.nazev"))) {
					if(appRights != null && ! appRights.contains(a.getId())) {
						continue;
					}
					String zak = null;
					String im = null;
					SaEkonomika e = saEkonomikaDAO.findById(a.getId());
					l.add(new SaSluzbaCDTO(a, zak, im, saSpravceDAO.findAllActive(null, saSluzba, a.getId(), "I", Order.asc("uz.oznaceni"), limit)));
				}
			}
		}
		return l;
	}
	
	
	@Override
	public SaSluzba findSaSluzbaById(Long id) {
		return saSluzbaDAO.findById(id);
	}

	/**
	 * Sorts the service's applications by nazev with CzechPropertyComparator and keeps only those
	 * whose status is podporovana. The service must exist, because its application set is read
	 * directly.
	 */
	@Override
	public List<SaAplikaceDTO> findAplikaceKeSluzbe(Long idSluzba) {
		SaSluzba sluzba = saSluzbaDAO.findById(idSluzba);
		List<SaAplikaceDTO> ret = new ArrayList<SaAplikaceDTO>();
		List<SaAplikace> aplikaceList = new ArrayList<SaAplikace>(sluzba.getSaAplikaceSet());
		Collections.sort(aplikaceList, new CzechPropertyComparator("nazev"));
		for (SaAplikace aplikace : aplikaceList) {
			if (!aplikace.getSaAplikaceStatus().isPodporovana()) {
				continue;
			}
			SaAplikaceDTO dto = new SaAplikaceDTO();
			BeanUtils.copyProperties(aplikace, dto);
			ret.add(dto);
		}
		return ret;
	}
	
	/**
	 * Copies the roles of the application that are not flagged smazano into DTOs tagged with the
	 * application id. The result is sorted by sysname, ascending and ignoring case. The
	 * application must exist.
	 */
	@Override
	public List<SaRoleDTO> findRoleKAplikaci(Long idAplikace) {
		SaAplikace aplikace = saAplikaceDAO.findById(idAplikace);
		List<SaRoleDTO> ret = new ArrayList<SaRoleDTO>();
		for (SaRole role : aplikace.getSaRoleSet()) {
			if (Boolean.TRUE.equals(role.isSmazano())) {
				continue;
			}
			SaRoleDTO dto = new SaRoleDTO();
			BeanUtils.copyProperties(role, dto);
			dto.setIdApp(idAplikace);
			ret.add(dto);
		}
		Collections.sort(ret, new PropertyComparator("sysname", true, true));
		return ret;
	}
	
	/**
	 * Collects roles only from applications of the service that findSaAplikaceActiveById still
	 * returns. The combined list is sorted again by sysname, because each per-application list was
	 * sorted separately.
	 */
	@Override
	public List<SaRoleDTO> findRoleKeSluzbe(Long idSluzby) {
		SaSluzba sluzba = saSluzbaDAO.findById(idSluzby);
		List<SaRoleDTO> ret = new ArrayList<SaRoleDTO>();
		for(SaAplikace aplikace : sluzba.getSaAplikaceSet()) {
			aplikace = findSaAplikaceActiveById(aplikace.getId());
			if(aplikace != null) {
				ret.addAll(findRoleKAplikaci(aplikace.getId()));
			}
		}
		Collections.sort(ret, new PropertyComparator("sysname", true, true));
		return ret;
	}
	

	/**
	 * Copies chosen fields by hand. The three service-desk links are optional and leave their DTO
	 * fields null when absent. An unknown id gives an empty DTO.
	 */
	@Override
	public SaAplikaceDTO findSaAplikaceDTOById(Long id) {
		SaAplikaceDTO dto = new SaAplikaceDTO();
		SaAplikace a = saAplikaceDAO.findById(id);
		if(a != null) {
			dto.setDepoId(a.getDepoId());
			dto.setNazev(a.getNazev());
			dto.setPoznamka(a.getPoznamka());
			dto.setSchvaleni(a.getSchvaleni());
			dto.setStatus(a.getSaAplikaceStatus().getId());
			if (a.getSdCategory() != null) {
				dto.setSdCategoryId(a.getSdCategory().getId());
				dto.setSdCategoryName(a.getSdCategory().getName());
			}
			if (a.getSdSolverGroup() != null) {
				dto.setSdSolverGroupId(a.getSdSolverGroup().getId());
				dto.setSdSolverGroupName(a.getSdSolverGroup().getName());
			}
			if (a.getSdSolverUser() != null) {
				dto.setSdSolverUserLogin(a.getSdSolverUser().getUsername());
				dto.setSdSolverUserName(a.getSdSolverUser().getName());
			}
		}
		return dto;
	}
	
	@Override
	public SaAplikace findSaAplikaceById(Long id) {
		return saAplikaceDAO.findById(id);
	}

	@Override
	public SaAplikace findSaAplikaceActiveById(Long id) {
		return saAplikaceDAO.findActiveById(id);
	}
	
	@Override
	public List<SaAplikaceStatus> findAllSaAplikaceStatus() {
		return saAplikaceStatusDAO.findAllOrderedBy(Order.asc("id"));
	}
	
	@Override
	public List<SdCategory> findAllSdCategory(boolean onlyActive) {
		return sdCategoryDAO.findAllForSelect(onlyActive);
	}

	@Override
	public List<SdSolverUser> findAllSdSolverUser(boolean onlyActive) {
		return sdSolverUserDAO.findAllForSelect(onlyActive);
	}

	@Override
	public List<SdSolverGroup> findAllSdSolverGroup(boolean onlyActive) {
		return sdSolverGroupDAO.findAllForSelect(onlyActive);
	}

	@Override
	public List<SdCategory> findSdCategoriesByName(String search) {
		return sdCategoryDAO.findAllContaining(search);
	}

	@Override
	public List<SdSolverGroup> findSdGroupByName(String search) {
		return sdSolverGroupDAO.findAllContaining(search);
	}

	@Override
	public List<SdSolverUser> findSdUserContaining(String search) {
		return sdSolverUserDAO.findAllContaining(search);
	}
	

	/**
	 * Ends an application by switching its status to UKONCENA; the record itself stays stored. An
	 * unknown id is ignored.
	 */
	@Override
	public void finnishSaAplikace(Long idApp) {
		SaAplikace a = findSaAplikaceById(idApp);
		if(a != null) {
			a.setSaAplikaceStatus(saAplikaceStatusDAO.findById(SaAplikaceStatus.UKONCENA));
			saAplikaceDAO.update(a);
		}
	}

	/**
	 * Upserts by app id, but nothing is written and null is returned unless both service slu and
	 * status dto.getStatus() exist; a newly built entity is then discarded. Each service-desk link
	 * is cleared when its DTO value is empty, so submitting without them removes existing links.
	 */
	@Override
	public SaAplikace updateSaAplikace(Long app, Long slu, SaAplikaceDTO dto, String kdo) {
		SaAplikace a = saAplikaceDAO.findById(app);
		if(a != null) {
			a.setKdoZmenil(kdo);
			a.setKdyZmenil(new Date());
		} else {
			a = new SaAplikace();
			a.setKdoVlozil(kdo);
			a.setKdyVlozil(new Date());
		}
		SaSluzba s = saSluzbaDAO.findById(slu);
		SaAplikaceStatus st = saAplikaceStatusDAO.findById(dto.getStatus());
		if(s != null && st != null) {
			a.setDepoId(dto.getDepoId());
			a.setNazev(dto.getNazev());
			a.setPoznamka(dto.getPoznamka());
			a.setSchvaleni(dto.getSchvaleni());
			if (dto.getSdCategoryId() != null) {
				a.setSdCategory(sdCategoryDAO.findById(dto.getSdCategoryId()));
			} else {
				a.setSdCategory(null);
			}
			if (dto.getSdSolverGroupId() != null) {
				a.setSdSolverGroup(sdSolverGroupDAO.findById(dto.getSdSolverGroupId()));
			} else {
				a.setSdSolverGroup(null);
			}
			if (StringUtils.hasText(dto.getSdSolverUserLogin())) {
				a.setSdSolverUser(sdSolverUserDAO.findByLogin(dto.getSdSolverUserLogin()));
			} else {
				a.setSdSolverUser(null);
			}
			a.setSaSluzba(s);
			a.setSaAplikaceStatus(st);
			return saAplikaceDAO.saveOrUpdate(a);
		}
		return null;
	}
		
	/**
	 * Upsert that resets the validity window on every save. zacatek becomes now and konec the
	 * value of CalendarUtils.getNekonecno(), also for services that already exist. The nova flag
	 * picks save for a new entity and update for an existing one.
	 */
	@Override
	public SaSluzba updateSaSluzba(SaSluzbaDTO dto, String kdo) {
		SaSluzba o = findSaSluzbaById(dto.getId());
		boolean nova = true;
		if (o != null) {
			o.setKdoZmenil(kdo);
			o.setKdyZmenil(new Date());
			nova = false;
		} else {
			o = new SaSluzba();
			o.setKdoVlozil(kdo);
			o.setKdyVlozil(new Date());
		}

		o.setDepoId(dto.getDepoId());
		o.setNazev(dto.getNazev());
		o.setOznaceni(dto.getOznaceni());
		o.setPoznamka(dto.getPoznamka());
		o.setZacatek(new Date());
		o.setKonec(CalendarUtils.getNekonecno());
		
		if(nova) {
			saSluzbaDAO.save(o);
		} else {
			saSluzbaDAO.update(o);
		}
		return o;
	}
		
	/**
	 * Throws DuplicateRecordException before any change when another permission for the same role
	 * and username exists, excluding the edited idOpr. The JdoItem is linked only when exactly one
	 * item matches. OSOBY is tried first, then EXTERNI, then ALIAS, each only when the previous
	 * search found nothing. So two OSOBY matches end with no link. An unknown role returns null.
	 */
	@Override
	public SaOpravneni updateSaOpravneni(SaOpravneniDTO dto, String kdo) throws DuplicateRecordException {
		SaOpravneni op = saOpravneniDAO.findById(dto.getIdOpr());
		SaRole role = saRoleDAO.findById(dto.getIdRole());
		if(role != null) {
			SaOpravneni un = saOpravneniDAO.findByUnique(role, dto.getUsername(), dto.getIdOpr());
			if(un != null) {
				throw new DuplicateRecordException();
			}	
			if(op != null) {
				op.setKdoZmenil(kdo);
				op.setKdyZmenil(new Date());
			} else {
				op = new SaOpravneni();
				op.setKdoVlozil(kdo);
				op.setKdyVlozil(new Date());
			}
			// The copy runs after the audit stamps and before saRole and jdoItem are set, so those
			// two always come from the lookups and never from the DTO.
			BeanUtils.copyProperties(dto, op);
			op.setSaRole(role);
			
			List<JdoItem> jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(dto.getUsername(), ClientConstants.JDO_ITEM_TYP_OSOBY);
			if(CollectionUtils.isEmpty(jdol)) {
				jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(dto.getUsername(), ClientConstants.JDO_ITEM_TYP_EXTERNI);
			}
			if(CollectionUtils.isEmpty(jdol)) {
				jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(dto.getUsername(), ClientConstants.JDO_ITEM_TYP_ALIAS);
			}
			
			if(jdol != null && jdol.size() == 1) {
				op.setJdoItem(jdol.get(0));
			} else {
				op.setJdoItem(null);
			}
			
			saOpravneniDAO.saveOrUpdate(op);
			return op;
		}
		return null;
	}
	
	
	@Override
	public List<SaOpravneni> findAllSaOpravneniByApp(SaAplikace a) {
		return saOpravneniDAO.findAllSaOpravneniByApp(a);
	}
	
	@Override
	public List<SaOpravneni> findAllSaOpravneniActual(SaAplikace a) {
		return saOpravneniDAO.findAllSaOpravneniActual(a);
	}
	
	@Override
	public SaOpravneni findSaOpravneniById(Long id) {
		return saOpravneniDAO.findById(id);
	}
	
	/**
	 * Returns an empty DTO for a null or unknown id. idRole is read from the linked role, because
	 * the entity holds a role object rather than its id.
	 */
	@Override
	public SaOpravneniDTO findSaOpravneniDTOById(Long id) {
		SaOpravneniDTO dto = new SaOpravneniDTO();
		if(id != null) {
			SaOpravneni op = saOpravneniDAO.findById(id);
			if(op != null) {
				BeanUtils.copyProperties(op, dto);
                dto.setIdRole(op.getSaRole().getIdRole());
			}			
		}
		return dto;
	}	
	
	/**
	 * Revokes by stamping kdoOdebral, kdyOdebrani and kdyOdebral and updating the row; nothing is
	 * deleted. Unknown ids and a null list are ignored.
	 */
	@Override
	public void removeOpravneni(List<Long> opravneni, String kdo) {
		if(opravneni != null) {
			for(Long o : opravneni) {
				SaOpravneni op = saOpravneniDAO.findById(o);
				if(op != null) {
					op.setKdoZmenil(kdo);
					op.setKdyZmenil(new Date());
					op.setKdoOdebral(kdo);
					op.setKdyOdebrani(new Date());
					op.setKdyOdebral(new Date());
					saOpravneniDAO.update(op);	
				}
			}
		}
	}
	
	
	@Override
	public List<SaOpravneni> findAllSaOpravneniBySluzbaApp(List<Long> appRights, Long saSluzba, Long saAplikace, Order order) {
		return saOpravneniDAO.findAllSaOpravneniBySluzbaApp(appRights, saSluzba, saAplikace, order);
	}
	
	
	
	@Override
	public List<SaHodnoceni> findAllSaHodnoceni() {
		return saHodnoceniDAO.findAllSaHodnoceni();
	}
	
	@Override
	public SaHodnoceni findSaHodnoceniById(Long id) {
		return saHodnoceniDAO.findById(id);
	}


	@Override
	public List<SaOpravneni> findAllSaOpravneniByRole(SaRole role) {
		return saOpravneniDAO.findAllSaOpravneniByRole(role);
	}	

	/**
	 * Creates a role from an inventory detail when the application has none with that sysname, or
	 * revives a role flagged smazano. nazev and sysname both take the detail's nazevRole, price
	 * and all ten hodnoceni start at 0, and poznamka records the inventory id and intcis. An
	 * existing live role or an unknown detail returns null with no change.
	 */
	@Override
	public SaRole updateSaRole(Long idDetail, String kdo) {
		SaInventuraDetail detail = saInventuraDetailDAO.findByIdQuery(idDetail);
		if(detail != null) {
			SaRole role = saRoleDAO.findByUnique(detail.getSaInventura().getSaAplikace(), detail.getNazevRole(), null, true);
			if(role == null || role.isSmazano()) {
				if(role == null) {
					role = new SaRole();
				}
				role.setSmazano(false);
				role.setKdoVlozil(kdo);
				role.setKdyVlozil(new Date());
				role.setCena(0D);
				role.setNazev(detail.getNazevRole());
				role.setSysname(detail.getNazevRole());
				role.setPoznamka("Vytvo\u0159eno inventurou \u010d." 
						+ detail.getSaInventura().getId() + "/" + detail.getSaInventura().getIntcis());
				role.setSaAplikace(detail.getSaInventura().getSaAplikace());
				role.setHodnoceni1(0);
				role.setHodnoceni2(0);
				role.setHodnoceni3(0);
				role.setHodnoceni4(0);
				role.setHodnoceni5(0);
				role.setHodnoceni6(0);
				role.setHodnoceni7(0);
				role.setHodnoceni8(0);
				role.setHodnoceni9(0);
				role.setHodnoceni10(0);
				saRoleDAO.save(role);
				return role;
			}
		}
		return null;
	}
	
	// role nastaveni
	@Override
	public SaRole updateSaRole(Long appId, SaRoleDTO dto, String kdo) throws DuplicateRecordException {
		// Works only for an active application. sysname and nazev must each be unique within it,
		// excluding the edited role, or DuplicateRecordException is thrown before any change.
		// After the DTO copy, a null price and null hodnoceni values become 0, and the
		// service-desk links are set or cleared from the DTO.
		SaRole role = saRoleDAO.findById(dto.getIdRole());
		SaAplikace a = saAplikaceDAO.findActiveById(appId);
		if(a != null) {
			if(saRoleDAO.findByUnique(a, dto.getSysname(), dto.getIdRole()) != null || saRoleDAO.findByUniqueNazev(a, dto.getNazev(), dto.getIdRole()) != null) {
				throw new DuplicateRecordException();
			} 
			if(role != null) {
				role.setKdoZmenil(kdo);
				role.setKdyZmenil(new Date());
			} else {
				role = new SaRole();
				role.setKdoVlozil(kdo);
				role.setKdyVlozil(new Date());
			}
			BeanUtils.copyProperties(dto, role);
			role.setSaAplikace(a);
			if(role.getCena() == null) role.setCena(0D);
			if(role.getHodnoceni1() == null) role.setHodnoceni1(0);
			if(role.getHodnoceni2() == null) role.setHodnoceni2(0);
			if(role.getHodnoceni3() == null) role.setHodnoceni3(0);
			if(role.getHodnoceni4() == null) role.setHodnoceni4(0);
			if(role.getHodnoceni5() == null) role.setHodnoceni5(0);
			if(role.getHodnoceni6() == null) role.setHodnoceni6(0);
			if(role.getHodnoceni7() == null) role.setHodnoceni7(0);
			if(role.getHodnoceni8() == null) role.setHodnoceni8(0);
			if(role.getHodnoceni9() == null) role.setHodnoceni9(0);
			if(role.getHodnoceni10() == null) role.setHodnoceni10(0);
			
			if (dto.getSdCategoryId() != null) {
				role.setSdCategory(sdCategoryDAO.findById(dto.getSdCategoryId()));
			} else {
				role.setSdCategory(null);
			}
			if (dto.getSdSolverGroupId() != null) {
				role.setSdSolverGroup(sdSolverGroupDAO.findById(dto.getSdSolverGroupId()));
			} else {
				role.setSdSolverGroup(null);
			}
			if (StringUtils.hasText(dto.getSdSolverUserLogin())) {
				role.setSdSolverUser(sdSolverUserDAO.findByLogin(dto.getSdSolverUserLogin()));
			} else {
				role.setSdSolverUser(null);
			}
			
			saRoleDAO.saveOrUpdate(role);
			return role;
		}
		return null;
	}
	
	@Override
	public SaRole findSaRoleById(Long id) {
		return saRoleDAO.findById(id);
	}

	/**
	 * Soft delete: the role stays stored with smazano set to true. Lists that filter on the flag,
	 * such as findRoleKAplikaci, then leave it out. The id must exist.
	 */
	@Override
	public void removeSaRole(Long id) {
		SaRole role = saRoleDAO.findById(id);
		role.setSmazano(true);
		saRoleDAO.update(role);
	}
	
	/**
	 * For an existing role, BeanUtils copies the scalar fields and each service-desk link is
	 * flattened into an id or login plus a name. An unknown id gives an empty DTO.
	 */
	@Override
	public SaRoleDTO findSaRoleDTOById(Long id) {
		SaRoleDTO dto = new SaRoleDTO();
		if(id != null) {
			SaRole role = saRoleDAO.findById(id);
			if(role != null) {
				BeanUtils.copyProperties(role, dto);
				if (role.getSdCategory() != null) {
					dto.setSdCategoryId(role.getSdCategory().getId());
					dto.setSdCategoryName(role.getSdCategory().getName());
				}
				if (role.getSdSolverGroup() != null) {
					dto.setSdSolverGroupId(role.getSdSolverGroup().getId());
					dto.setSdSolverGroupName(role.getSdSolverGroup().getName());
				}
				if (role.getSdSolverUser() != null) {
					dto.setSdSolverUserLogin(role.getSdSolverUser().getUsername());
					dto.setSdSolverUserName(role.getSdSolverUser().getName());
				}
			}
		} else {
			// nastaveni dat input z nove role
			dto.setCena(0D);
		}
		return dto;
	}	
	
	@Override
	public List<SaRole> findAllSaRoleByApp(SaAplikace a, Order order) {
		return findAllSaRoleByApp(a, order, false);
	}
	
	/**
	 * Adds pocetUzivatelu to each returned role, the number of SaOpravneni rows the DAO finds for
	 * it. When asked, it also adds miraStandardizace from the standard DAO. That costs one or two
	 * extra queries per role.
	 */
	@Override
	public List<SaRole> findAllSaRoleByApp(SaAplikace a, Order order, boolean zobrazitMiruStandardizace) {
		List<SaRole> role = saRoleDAO.findAllSaRoleByApp(a, order);
		for(SaRole r : role) {
			r.setPocetUzivatelu(saOpravneniDAO.findAllSaOpravneniByRole(r).size());
			if(zobrazitMiruStandardizace) {
				r.setMiraStandardizace(stStandardDAO.findPocetUzivateluStandard(r.getIdRole()));
			}
		}
		return role;
	}
	
	
	
	// vraci vsechny role pro aktivni aplikace sluzby
	@Override
	public List<SaRole> findAllActiveSaRoleBySluzba(SaSluzba sluzba, Order order, boolean zobrazitMiruStandardizace) {
		// Keeps the ids of the service's applications that findSaAplikaceActiveById returns, loads
		// their roles in one DAO call, then adds the same per-role counts as findAllSaRoleByApp.
		List<Long> aplikace = new ArrayList<Long>();
		for(SaAplikace app : sluzba.getSaAplikaceSet()) {
			if(findSaAplikaceActiveById(app.getId()) != null) {
				aplikace.add(app.getId());
			}
		}
		List<SaRole> role = saRoleDAO.findAllSaRoleByApp(aplikace, order);
		for(SaRole r : role) {
			r.setPocetUzivatelu(saOpravneniDAO.findAllSaOpravneniByRole(r).size());
			if(zobrazitMiruStandardizace) {
				r.setMiraStandardizace(stStandardDAO.findPocetUzivateluStandard(r.getIdRole()));
			}
		}
		return role;
	}
	
	@Override
	public List<SaRole> findAllSaRoleByApp(Long app) {
		return findAllSaRoleByApp(app, null);
	}
	
	@Override
	public List<SaRole> findAllSaRoleByApp(Long app, Order order) {
		return saRoleDAO.findAllSaRoleByApp(app, order);
	}
	
	@Override
	public List<SaInventura> findAllSaInventuraBySluzbaApp(List<Long> appRights, Long saSluzba, Long saAplikace, Order order) {
		return saInventuraDAO.findAllSaInventuraBySluzbaApp(appRights, saSluzba, saAplikace, order);
	}
	
	/**
	 * Maps each role sysname of the inventory's application to its id. Then, only for details in
	 * DETAIL_DEL, stores the id of the active permission for that role and username in
	 * idOpravneni. Every other detail is returned unchanged.
	 */
	@Override
	public List<SaInventuraDetail> findAllSaInventuraDetailByInvId(SaInventura inv, Order order) {
		List<SaRole> role = saRoleDAO.findAllSaRoleByApp(inv.getSaAplikace());
		Map<String, Long> roleIds = new HashMap<String, Long>(role.size());
		for(SaRole r : role) {
			roleIds.put(r.getSysname(), r.getIdRole());
		}
		
		List<SaInventuraDetail> list = saInventuraDetailDAO.findAllSaInventuraDetailByInvId(inv, order);
		for(SaInventuraDetail detail : list) {
			if(!detail.getSaInventuraStatus().getId().equals(SaInventuraStatusEnum.DETAIL_DEL.id())) {
				continue;
			}
			SaOpravneni opravneni = saOpravneniDAO.findActiveByRoleUsername(roleIds.get(detail.getNazevRole()), detail.getUsername());
			
			if(opravneni != null) {
				detail.setIdOpravneni(opravneni.getIdOpr());
			}
			
		}
		
		return list;
	}
	
	
	
	/**
	 * Sets a detail's status to the SaInventuraStatus whose id the enum supplies; an unknown
	 * detail id is ignored.
	 */
	@Override
	public void changeSaInventuraDetailStatus(Long iid, SaInventuraStatusEnum status) {
		SaInventuraDetail d = saInventuraDetailDAO.findById(iid);
		if(d != null) {
			SaInventuraStatus s = saInventuraStatusDAO.findById(status.id());
			d.setSaInventuraStatus(s);
			saInventuraDetailDAO.update(d);
		}		
	}
	
	
	@Override
	public SaInventuraDetail findSaInventuraDetailById(Long idInv) {
		return saInventuraDetailDAO.findById(idInv);
	}
	
	@Override
	public SaInventura findSaInventuraById(Long idInv) {
		return saInventuraDAO.findById(idInv);
	}
	
	/**
	 * Closes an inventory as INVENTURA_CANCELLED with who and when. Its details are left as they
	 * are, and an unknown id is ignored.
	 */
	@Override
	public void saInventuraCancel(Long iid, String kdo) {
		SaInventura inventura = saInventuraDAO.findById(iid);
		if(inventura != null) {
			inventura.setKdyUkoncil(new Date());
			inventura.setKdoUkoncil(kdo);
			inventura.setSaInventuraStatus(saInventuraStatusDAO.findById(SaInventuraStatus.INVENTURA_CANCELLED));
			saInventuraDAO.update(inventura);
		}
	}
	
	/**
	 * Flushes right after the update so the marker reaches the database before the transaction
	 * ends. saInventuraCommit uses setCommiting the same way, setting a date at the start and null
	 * at the end.
	 */
	@Override
	public void setChecking(Long iid, Date datum) {
		SaInventura inventura = saInventuraDAO.findById(iid);
		inventura.setChecking(datum);
		saInventuraDAO.update(inventura);
		saInventuraDAO.flush();
	}
	
	@Override
	public void setCommiting(Long iid, Date datum) {
		SaInventura inventura = saInventuraDAO.findById(iid);
		inventura.setCommiting(datum);
		saInventuraDAO.update(inventura);
		saInventuraDAO.flush();
	}
	
	
	/**
	 * Order of steps: set the commiting marker, run saInventuraCheck, and only when the check
	 * passes apply the details. A DEL detail revokes the matching active permission with
	 * kdoOdebral "INV_" plus the inventory id. An ADD detail creates a missing permission. Then
	 * the inventory is set to INVENTURA_FINISHED and checked again, and the marker is cleared in
	 * both outcomes.
	 */
	@Override
	public void saInventuraCommit(SaInventuraCommitDTO dto, Long iid, String kdo) {
		log.info("Inventura commit ID=" + iid);
		SaInventura inventura = saInventuraDAO.findById(iid);
		if(inventura != null) {
			setCommiting(iid, new Date());
			boolean check = saInventuraCheck(iid);
			if(check) {
				log.info("Inventura commit ID=" + iid + " check succeeded");
				for(SaInventuraDetail d : inventura.getSaInventuraDetailSet()) {
					// A detail without an assignment date takes the approval date from the DTO.
					// That date then becomes kdyPriradil of any permission created for the detail
					// below.
					if(d.getDatumPrideleni() == null) {
						d.setDatumPrideleni(dto.getKdySchvalil());
					}
					
					// A NEDEF detail that lacks its permission is turned into ADD by a check that
					// fails, so no permission is created then. On a later commit the detail
					// already holds ADD, the check leaves it without failing, and this branch
					// creates the permission.
					if(d.getSaInventuraStatus().isDEL()) {
						SaOpravneni o = findSaOpravneniBySaInvDetail(d);
						if(o != null) {
							o.setKdyOdebral(new Date());
							o.setKdoOdebral("INV_" + inventura.getId());
							o.setKdoZmenil(kdo);
							o.setKdyZmenil(new Date());
							saOpravneniDAO.update(o);
						}
					}
					
					if(d.getSaInventuraStatus().isADD()) {
						SaOpravneni o = findSaOpravneniBySaInvDetail(d);
						JdoItem jdo = jdoItemDAO.findJdoItemByOznaceniEQInOrder(d.getUsername(), ClientConstants.JDO_ITEM_TYP_OSOBY, ClientConstants.JDO_ITEM_TYP_EXTERNI, ClientConstants.JDO_ITEM_TYP_ALIAS);
						SaRole role = saRoleDAO.findByAppSysname(inventura.getSaAplikace(), d.getNazevRole());
						// Nothing is created when a permission is already active or the sysname
						// matches no role. When no JdoItem is found, the permission is still
						// created, but without username or item link.
						if(o == null && role != null) {
							o = new SaOpravneni();
							o.setKdoVlozil(kdo);
							o.setKdyVlozil(new Date());
							if(jdo != null) {
								o.setUsername(jdo.getOznaceni());
							}
							o.setJdoItem(jdo);
							o.setSaRole(role);
							o.setKdoPriradil("INV_" + inventura.getId());
							o.setKdyPriradil(d.getDatumPrideleni());
							o.setPoznamka("Z\u00e1znam vlo\u017een inventurou \u010d." + inventura.getId());
							saOpravneniDAO.save(o);
						}
					}
				}
				inventura.setKdoSchvalil(dto.getKdoSchvalil());
				inventura.setKdySchvalil(dto.getKdySchvalil());
				inventura.setKdoUkoncil(kdo);
				inventura.setKdyUkoncil(new Date());
				inventura.setSaInventuraStatus(saInventuraStatusDAO.findById(SaInventuraStatus.INVENTURA_FINISHED));
				saInventuraDAO.update(inventura);
				// The second check runs after the permissions were written, so ADD and DEL details
				// that were applied become OK with puvodniStatus recording the action.
				saInventuraCheck(iid);
			} else {
				log.error("Inventura commit ID=" + iid + " check failed: ");
				inventura.setSaInventuraStatus(saInventuraStatusDAO.findById(SaInventuraStatus.INVENTURA_RUNNING));
			}
			setCommiting(iid, null);
			log.info("Inventura commit ID=" + iid + " done");
		}		

	}
	
	// pokud vrati null, lze vytvorit novou inventuru
	@Override
	public SaInventura findLastSaInventura(SaAplikace app) {
		return saInventuraDAO.findSaInventuraLast(app);
	}
	
	/*
	 * Prvotni krok je vytvoreni inventury
	 * 
	 */
	@Override
	public SaInventura createSaInventura(Long saApp, String kdo) {
		// Creates an inventory only for an active application for which findLastSaInventura
		// returns null. The id is the current maximum inventory id plus 1, and intcis the
		// application's maximum plus 1, e.g. maxima 40 and 3 give id 41 and intcis 4. The
		// inventory starts as INVENTURA_BEGIN.
		SaAplikace app = saAplikaceDAO.findActiveById(saApp);
		if(app != null && findLastSaInventura(app) == null) {
			Long id = saInventuraDAO.findMaxId();
			Long intCis = saInventuraDAO.findMaxIntCis(app); 
			SaInventura i = new SaInventura();
			i.setSaAplikace(app);
			i.setIntcis(intCis + 1);
			i.setId(id + 1);
			i.setKdyZahajil(new Date());
			i.setKdoZahajil(kdo);
			i.setSaInventuraStatus(saInventuraStatusDAO.findById(SaInventuraStatus.INVENTURA_BEGIN));
			saInventuraDAO.save(i);
			return i;
		}
		return null;
	}
	

	/*
	 * Postupne importuju soubory 
	 */
	@Override
	public void saInventuraImport(Long iid, MultipartFile file, String kdo) throws IOException, DuplicateRecordException, MaxLengthLimitExceededException {
		// loadInventura runs first and throws on duplicate or overlong lines. The importer stamp
		// and the INVENTURA_RUNNING status are therefore written only after a clean load.
		SaInventura inv = saInventuraDAO.findById(iid);
		loadInventura(file, inv);
		inv.setKdoImportoval(kdo);
		inv.setKdyImportoval(new Date());
		inv.setSaInventuraStatus(saInventuraStatusDAO.findById(SaInventuraStatus.INVENTURA_RUNNING));
		saInventuraDAO.update(inv);
	}
	
	
	/**
	 * Strips every CR and LF, so a quoted cell spanning lines becomes one line, e.g. "a\r\nb"
	 * becomes "ab".
	 */
	private static String removeEols(String s) {
         return s.replaceAll("[\\r\\n]", "");
    }
	
	/**
	 * Dry run of a role import that changes no data. It reads a ';'-separated, '"'-quoted
	 * WINDOWS-1250 CSV and returns one status DTO per data row, plus one per existing role the
	 * file omits. Columns: 0 nazevRole, 1 sysname, 2 popis, 4 schvalovani, 5 to 7 the upresneni
	 * values, 8 to 13 service-desk ids and logins, 14 to 23 the ten hodnoceni. Column 3 is not
	 * read.
	 */
	@Override
	public List<SaRoleImportStatusDTO> importRoli(Long idApp, MultipartFile csvFile, Long prihlasenyUzivatelJid) throws IOException {
		List<SaRoleImportStatusDTO> ret = new ArrayList<SaRoleImportStatusDTO>();
		SaAplikace app = saAplikaceDAO.findById(idApp);
		if (idApp == null) {
			return Collections.emptyList();
		}
		
		// Existing roles keyed by sysname. Each row removes its entry, so what remains after the
		// loop are roles the file no longer lists.
		Map<String, SaRole> roleMap = new HashMap<String, SaRole>();
		for (SaRole role : saRoleDAO.findAllSaRoleByApp(app)) {
			roleMap.put(role.getSysname(), role);
		}
		
		// Names of the rows accepted so far, used to flag a nazevRole that appears twice in the
		// file.
		Set<String> nazvy = new HashSet<String>();
		
		CSVReader reader = new CSVReader(new BufferedReader(new InputStreamReader(csvFile.getInputStream(), "WINDOWS-1250")), ';', '"');

		try {
			String[] line;
			radky: while ((line = reader.readNext()) != null) {
				// The comment test runs before the width check, so a line starting with # is
				// skipped whatever its column count.
				if(line[0].trim().startsWith("#")) {
					continue;
				}
				if (line.length < 24) {
					ret.add(new SaRoleImportStatusDTO(SaRoleImportStatusDTO.Status.VADNY_FORMAT_POLE));
					continue;
				}
						
				String nazevRole = removeEols(line[0].trim());
				String sysname = removeEols(line[1].trim());
				String popis = removeEols(line[2].trim());
				String schvalovani = removeEols(line[4].trim());
				String upresneniPovinnost = removeEols(line[5].trim());
				String upresneniPovinnostPc = removeEols(line[6].trim());
				String upresneniPopis = removeEols(line[7].trim());
				
				Long aplSdCategoryId = getIdFromCell(removeEols(line[8].trim()));
				Long aplSdSlvGrpId = getIdFromCell(removeEols(line[9].trim()));
				String aplSdUser = getIdentifierFromCell(removeEols(line[10].trim()));
				Long roleSdCategoryId = getIdFromCell(removeEols(line[11].trim()));
				Long roleSdSlvGrpId = getIdFromCell(removeEols(line[12].trim()));
				String roleSdUser = getIdentifierFromCell(removeEols(line[13].trim()));
				
				Integer[] hodnoceni = new Integer[10];
				int i = 0;
				// An empty rating becomes null. A non-numeric rating rejects the whole row with
				// VADNY_FORMAT_POLE, and continue radky moves to the next line.
				while (i < 10) {
					int index = 14 + i;
					try {
						hodnoceni[i] = StringUtils.hasText(line[index].trim()) ? Integer.valueOf(line[index].trim()) : null;
						i++;
					} catch (NumberFormatException e) {
						ret.add(new SaRoleImportStatusDTO(SaRoleImportStatusDTO.Status.VADNY_FORMAT_POLE, new String[] { line[index].trim() }));
						continue radky;
					}
				}
				// Length limits are nazevRole and sysname 128, popis 512 and schvalovani 256
				// characters. Every overlong value of the row is collected, and all are reported
				// together.
				boolean error = false;
				List<String> errorFields = new ArrayList<String>();
				if(nazevRole != null && nazevRole.length() > 128) { error = true; errorFields.add(nazevRole); }
				if(sysname != null && sysname.length() > 128) { error = true; errorFields.add(sysname); }
				if(popis != null && popis.length() > 512) { error = true; errorFields.add(popis); }
				if(schvalovani != null && schvalovani.length() > 256) { error = true; errorFields.add(schvalovani); }
				
					
				SaRoleImportStatusDTO dto = new SaRoleImportStatusDTO(sysname, nazevRole, popis, schvalovani, 
						hodnoceni[0], hodnoceni[1], hodnoceni[2], hodnoceni[3], hodnoceni[4],
						hodnoceni[5], hodnoceni[6], hodnoceni[7], hodnoceni[8], hodnoceni[9],
						upresneniPovinnost, upresneniPopis);
				
				dto.setUpresneniPovinnostPc(upresneniPovinnostPc);
				dto.setAplSdCategoryId(aplSdCategoryId);
				dto.setAplSdSlvGrpId(aplSdSlvGrpId);
				dto.setAplSdUser(aplSdUser);
				dto.setRoleSdCategoryId(roleSdCategoryId);
				dto.setRoleSdSlvGrpId(roleSdSlvGrpId);
				dto.setRoleSdUser(roleSdUser);
				
				// These checks set the status in sequence, so when several references are unknown
				// the last one checked wins. An overlong field below then replaces any of them
				// with PRILIS_DLOUHE_POLE.
				if (aplSdCategoryId != null && sdCategoryDAO.findById(aplSdCategoryId) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_CATEGORY_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { aplSdCategoryId.toString() });
				}
				if (roleSdCategoryId != null && sdCategoryDAO.findById(roleSdCategoryId) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_CATEGORY_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { roleSdCategoryId.toString() });
				}
				if (aplSdSlvGrpId != null && sdSolverGroupDAO.findById(aplSdSlvGrpId) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_SOLVERGROUP_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { aplSdSlvGrpId.toString() });
				}
				if (roleSdSlvGrpId != null && sdSolverGroupDAO.findById(roleSdSlvGrpId) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_SOLVERGROUP_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { roleSdSlvGrpId.toString() });
				}
				if (StringUtils.hasText(aplSdUser) && sdSolverUserDAO.findByLogin(aplSdUser) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_USER_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { aplSdUser });
				}
				if (StringUtils.hasText(roleSdUser) && sdSolverUserDAO.findByLogin(roleSdUser) == null) {
					dto.setStatus(SaRoleImportStatusDTO.Status.NEEXISTUJICI_SD_USER_IDENTIFIKATOR);
					dto.setChybnePoleObsah(new String[] { roleSdUser });
				}
				if(error) {
					dto.setStatus(SaRoleImportStatusDTO.Status.PRILIS_DLOUHE_POLE);
					dto.setChybnePoleObsah(errorFields.toArray(new String[0]));
				}
					
				// The entry is removed from roleMap even when the row has an error, so a faulty
				// row still keeps its existing role out of the deletion report.
				SaRole role = roleMap.remove(sysname);
				// Only rows without an error status are classified. A repeated nazevRole becomes
				// DUPLICITNI_NAZEV, an unknown sysname VLOZENI_NOVE, a role equal per equalsRole
				// OK, and any other difference ZMENA.
				if(dto.getStatus() == null || ! dto.getStatus().isError()) {
					if (nazvy.contains(nazevRole)) {
						dto.setStatus(SaRoleImportStatusDTO.Status.DUPLICITNI_NAZEV);
						dto.setChybnePoleObsah(new String[] { nazevRole });
						ret.add(dto);
						continue;
					}
	
					nazvy.add(nazevRole);
	
					if (role == null) {
						dto.setStatus(SaRoleImportStatusDTO.Status.VLOZENI_NOVE);
					} else if (dto.equalsRole(new SaRoleImportStatusDTO(role))) {
						dto.setStatus(SaRoleImportStatusDTO.Status.OK);
					} else {
						dto.setStatus(SaRoleImportStatusDTO.Status.ZMENA);
					}
				}
				ret.add(dto);
			}		
		} finally {
			reader.close();
		}
		
		
		// Roles left in roleMap are reported as SMAZANI_STARE, or as SMAZANI_NELZE_PROVEST when
		// isRoleDeletable finds assignments or standards that refer to them.
		for(String sysname : roleMap.keySet()) {
			SaRole role = roleMap.get(sysname);
			if(! isRoleDeletable(role.getIdRole())) {
				ret.add(new SaRoleImportStatusDTO(SaRoleImportStatusDTO.Status.SMAZANI_NELZE_PROVEST, role));
			} else {
				ret.add(new SaRoleImportStatusDTO(SaRoleImportStatusDTO.Status.SMAZANI_STARE, role));
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Parses the part before the separator as a Long, e.g. "15|X" gives 15 and a blank cell gives
	 * null. Non-numeric text makes Long.valueOf throw NumberFormatException.
	 */
	public static Long getIdFromCell(String cell) {
		String identifier = getIdentifierFromCell(cell);
		if (! StringUtils.hasText(identifier)) {
			return null;
		}
		return Long.valueOf(identifier);
	}
	
	/**
	 * A blank cell gives null, a cell without '|' is returned whole, and otherwise the text before
	 * the first '|' is returned without trimming.
	 */
	public static String getIdentifierFromCell(String cell) {
		if (! StringUtils.hasText(cell)) {
			return null;
		}
		int separatorIndex = cell.indexOf(ID_SEPARATOR);
		if (separatorIndex < 0) {
			return cell;
		} else {
			return cell.substring(0, separatorIndex);
		}
	}
	
	
	/**
	 * A role can be removed only when getPrirazeni finds no SaOpravneni and getSkupiny finds no
	 * StStandard for it. CollectionUtils.isEmpty treats null and empty lists alike.
	 */
	@Override
	public boolean isRoleDeletable(Long idRole) {
		List<SaOpravneni> prirazeni = getPrirazeni(idRole);
		List<StStandard> skupiny = getSkupiny(idRole);
		return CollectionUtils.isEmpty(prirazeni) && CollectionUtils.isEmpty(skupiny);
	}
	
	/**
	 * Applies the confirmed import, where index i of every DTO array describes one role. Each
	 * sysname updates the role findForImport returns, or creates one with price 0. The role is
	 * revived, and its texts, ratings and service-desk links are overwritten. povinnost and
	 * povinnostPc become true only for "ano" in any case. Returns false only for an unknown
	 * application.
	 */
	@Override
	public boolean importRoliProvedeni(SaRoleImportPotvrzeniDTO dto, Long prihlasenyUzivatelJid) {
		SaAplikace app = saAplikaceDAO.findById(dto.getIdApp());
		if (app == null) {
			return false;
		}
		// New roles are also added to the application's role set, which starts empty here when the
		// application had none.
		if (app.getSaRoleSet() == null) {
			app.setSaRoleSet(new HashSet<SaRole>());
		}
		
		JdoItem uzivatel = jdoItemDAO.findById(prihlasenyUzivatelJid);	
		
		for (int i = 0; i < dto.getSysname().length; i++) {
			SaRole role = saRoleDAO.findForImport(app, dto.getSysname()[i]);
			if (role == null) {
				role = new SaRole();
				role.setKdoVlozil(uzivatel.getOznaceni());
				role.setKdyVlozil(new Date());
				role.setSaAplikace(app);
				role.setSysname(dto.getSysname()[i]);
				role.setCena(0D);
				app.getSaRoleSet().add(role);
			} else {
				role.setKdoZmenil(uzivatel.getOznaceni());
				role.setKdyZmenil(new Date());
			}
			role.setSmazano(false);
			role.setNazev(dto.getNazev()[i]);
			role.setPopis(dto.getPopis()[i]);
			role.setSchvaleni(dto.getSchvalovani()[i]);
			role.setHodnoceni1(dto.getHodnoceni1()[i]);
			role.setHodnoceni2(dto.getHodnoceni2()[i]);
			role.setHodnoceni3(dto.getHodnoceni3()[i]);
			role.setHodnoceni4(dto.getHodnoceni4()[i]);
			role.setHodnoceni5(dto.getHodnoceni5()[i]);
			role.setHodnoceni6(dto.getHodnoceni6()[i]);
			role.setHodnoceni7(dto.getHodnoceni7()[i]);
			role.setHodnoceni8(dto.getHodnoceni8()[i]);
			role.setHodnoceni9(dto.getHodnoceni9()[i]);
			role.setHodnoceni10(dto.getHodnoceni10()[i]);
			role.setPovinnost(StringUtils.hasText(dto.getUpresneniPovinnost()[i]) && dto.getUpresneniPovinnost()[i].equalsIgnoreCase("ano"));
			role.setPovinnostPc(StringUtils.hasText(dto.getUpresneniPovinnostPc()[i]) && dto.getUpresneniPovinnostPc()[i].equalsIgnoreCase("ano"));
			
			role.setNapoveda(dto.getUpresneniPopis()[i]);
			// The application's own service-desk links are rewritten on every row, so the values
			// of the last row win. The aplSdUser and roleSdUser entries must be non-null, because
			// they are trimmed.
			role.getSaAplikace().setSdCategory(sdCategoryDAO.findById(dto.getAplSdCategoryId()[i]));
			role.getSaAplikace().setSdSolverGroup(sdSolverGroupDAO.findById(dto.getAplSdSlvGrpId()[i]));
			role.getSaAplikace().setSdSolverUser(sdSolverUserDAO.findByLogin(dto.getAplSdUser()[i].trim()));
			role.setSdCategory(sdCategoryDAO.findById(dto.getRoleSdCategoryId()[i]));
			role.setSdSolverGroup(sdSolverGroupDAO.findById(dto.getRoleSdSlvGrpId()[i]));
			role.setSdSolverUser(sdSolverUserDAO.findByLogin(dto.getRoleSdUser()[i].trim()));
			
			saRoleDAO.saveOrUpdate(role);
		}
		
		// Candidates for deletion are all sysnames of the application minus those in the file,
		// e.g. existing A, B, C and file A, C leave B. Each is soft-deleted only when
		// isRoleDeletable allows it.
		Set<String> toDelete = new HashSet<String>(saRoleDAO.findAllSaRoleSysnameByApp(app));
		toDelete.removeAll(Arrays.asList(dto.getSysname()));
		for (String sysname : toDelete) {
			SaRole victim = saRoleDAO.findByAppSysname(app, sysname);
			if (isRoleDeletable(victim.getIdRole())) {
				victim.setSmazano(true);
				victim.setKdoZmenil(uzivatel.getOznaceni());
				victim.setKdyZmenil(new Date());
				saRoleDAO.update(victim);
			}
		}
		
		return true;
	}
	

	
	
	/**
	 * Rates each detail against the application's roles and active permissions and returns false
	 * when any detail fails. A detail fails for an unknown role (NOROLE), a username not matching
	 * exactly one JdoItem (BJDO), an out-of-date JdoItem on a non-DEL detail (OLD), or a NEDEF or
	 * OK detail without an active permission (ADD). Permissions that no detail matches get DEL
	 * details.
	 */
	@Override
	public boolean saInventuraCheck(Long iid) {
		log.info("Inventura check ID=" + iid);
		SaInventura inv = saInventuraDAO.findById(iid);
		List<SaOpravneni> op = saOpravneniDAO.findAllSaOpravneniByApp(inv.getSaAplikace());
		List<String> role = saRoleDAO.findAllSaRoleSysnameByApp(inv.getSaAplikace());
		SaInventuraStatus old = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_OLD.id());
		SaInventuraStatus ok = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_OK.id());
		SaInventuraStatus add = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_ADD.id());
		SaInventuraStatus del = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_DEL.id());
		SaInventuraStatus nor = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_NOROLE.id());
		SaInventuraStatus ned = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_NEDEF.id());
		SaInventuraStatus njd = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_BJDO.id());
		
		boolean res = true;
		for(SaInventuraDetail d : inv.getSaInventuraDetailSet()) {
			if( ! role.contains(d.getNazevRole())) {
				// role neexistuje v SA
				d.setSaInventuraStatus(nor);
				log.error("InventuraCheck failed - role neexistuje v SA - idDetail=" + d.getId() + ", role = " + d.getNazevRole() 
						+ ", username = " + d.getUsername() );
				res = false;
			} else {
				// Moves to the next item type when the current one gives no match or several,
				// unlike updateSaOpravneni, which stops at several. For example, two OSOBY matches
				// and one EXTERNI match resolve to the EXTERNI item.
				List<JdoItem> jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(d.getUsername(), ClientConstants.JDO_ITEM_TYP_OSOBY);
				if(jdol.isEmpty() || jdol.size() > 1) {
					jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(d.getUsername(), ClientConstants.JDO_ITEM_TYP_EXTERNI);
				}
				if(jdol.isEmpty() || jdol.size() > 1) {
					jdol = jdoItemDAO.findAllJdoItemByOznaceniEQ(d.getUsername(), ClientConstants.JDO_ITEM_TYP_ALIAS);
				}
				// Removing the matched permission from op keeps it out of the leftover loop that
				// creates DEL details.
				SaOpravneni o = findSaOpravneniBySaInvDetail(d); 
				if(o != null) {
					op.remove(o);
				}
				if(jdol != null && ! jdol.isEmpty() && jdol.size() <= 1) {
					SaInventuraStatus status = d.getSaInventuraStatus();

					// A non-DEL detail linked to a JdoItem whose isActual is false becomes OLD and
					// fails the check. NOROLE and BJDO left by an earlier check fall back to
					// NEDEF, so they are rated again below.
					if( ! d.getSaInventuraStatus().isDEL() && d.getJdoItem() != null && ! d.getJdoItem().isActual()) {
						d.setSaInventuraStatus(old);
						status = d.getSaInventuraStatus();

						log.error("InventuraCheck failed - neexistujici nebo zastaraly JDO item - idDetail=" + d.getId() + ", role = " + d.getNazevRole() 
								+ ", username = " + d.getUsername() );
						res = false;
					} else if(status.isNOROLE()) {
						d.setSaInventuraStatus(ned);
						status = d.getSaInventuraStatus();
					} else if(status.isBJDO()) {
						d.setSaInventuraStatus(ned);
						status = d.getSaInventuraStatus();
					}
					
					// NEDEF or OK becomes OK when a permission is active, and ADD otherwise. An
					// ADD whose permission now exists, or a DEL whose permission is gone, becomes
					// OK, with puvodniStatus keeping ADD or DEL. An ADD still missing its
					// permission and a DEL still active keep their status and do not fail the
					// check.
					if(status.isNEDEF() || status.isOK()) {
						if(o != null) {
							d.setSaInventuraStatus(ok);
						} else {
							// v systemu chybi pridelene opravneni
							d.setSaInventuraStatus(add);
							log.error("InventuraCheck failed - opravneni neexistuje v SA - idDetail=" + d.getId() + ", role = " + d.getNazevRole() 
									+ ", username = " + d.getUsername() );
							res = false;
						}
					} else if(status.isADD() && o != null) {
						d.setPuvodniStatus(add);
						d.setSaInventuraStatus(ok);		
					} else if(status.isDEL() && o == null) {
						d.setPuvodniStatus(del);
						d.setSaInventuraStatus(ok);
					} 
					
				} else {
					// neni unikatni uzivatel
					// nebo neexistuje
					d.setSaInventuraStatus(njd);
					log.error("InventuraCheck failed - username neexistuje v SA nebo neni unikatni - idDetail=" + d.getId() + ", role = "
							+ d.getNazevRole() + ", username = " + d.getUsername());
					res = false;
				}
			}
			saInventuraDetailDAO.update(d);
		}
		
		
		// Each permission no detail matched becomes a DEL detail, keyed by the linked JdoItem's
		// oznaceni or else the stored username. An existing detail with that pair is reused. These
		// details do not make the check fail.
		for(SaOpravneni o : op) {
			String username = o.getJdoItem() != null ? o.getJdoItem().getOznaceni() : o.getUsername();
			String nazevRole = o.getSaRole().getSysname();
			SaInventuraDetail d = saInventuraDetailDAO.findSaInventuraDetailByUnique(inv, username, nazevRole);
			if(d == null) {
				d = new SaInventuraDetail();
				d.setNazevRole(nazevRole);
				d.setUsername(username);
				d.setSaInventura(inv);
			}
			d.setSaInventuraStatus(del);
			saInventuraDetailDAO.save(d);
		}	
		log.info("Inventura check id=" + iid + " returning " + res);
		return res;
	}
	
	/**
	 * Finds the active permission for a detail by role sysname, username and the id of the
	 * inventory's application.
	 */
	private SaOpravneni findSaOpravneniBySaInvDetail(SaInventuraDetail d) {
		return saOpravneniDAO.findActiveBySysnameUsername(d.getNazevRole(), d.getUsername(), d.getSaInventura().getSaAplikace().getId());
	}
	
	// smaze stare detaily inventury a nacte nove ze souboru CSV
	private void loadInventura(MultipartFile file, SaInventura inv) throws IOException, DuplicateRecordException, MaxLengthLimitExceededException {
		// All-or-nothing: stored details are removed first, then each line is saved as a NEDEF
		// detail. If any line repeated a stored username and role pair or broke a length limit,
		// every detail is removed again, leaving none, and the exception carries the collected
		// line reports. Column 0 is the role name, column 1 the lower-cased username, and optional
		// column 2 the assignment date.
		saInventuraDetailDAO.removeAll(saInventuraDetailDAO.findAllSaInventuraDetailByInvId(inv,Order.asc("id")));
		SaInventuraStatus nedef = saInventuraStatusDAO.findById(SaInventuraStatusEnum.DETAIL_NEDEF.id());
		StringBuffer sb = new StringBuffer(); // duplicity
		StringBuffer sbl = new StringBuffer(); // delky
		cz.dalrotia.dorsavo.s3.support.utils.exports.CSVReader reader = new cz.dalrotia.dorsavo.s3.support.utils.exports.CSVReader(file.getInputStream(), "WINDOWS-1250");
		
		String[] line;
		try {
		while((line = reader.readLineSplit()) != null) {
			String username = line[1].trim().toLowerCase();
			String nazevRole = line[0].trim();
			
			// A line whose username and role already match a detail of this inventory is reported
			// with its line count and not saved.
			SaInventuraDetail dup = saInventuraDetailDAO.findSaInventuraDetailByUnique(inv, username, nazevRole);
			if(dup != null) {
				sb.append("radek [" + reader.getActualCount() + "] " +  dup.getInfo() + "<br/>\n\r");
				continue;
			}
			
			SaInventuraDetail detail = new SaInventuraDetail();
			detail.setSaInventura(inv);
			detail.setSaInventuraStatus(nedef);
			detail.setNazevRole(nazevRole);
			detail.setUsername(username);
			// Date parsing tries three patterns in turn: d.M.yyyy H:m:s with time, d.M.yyyy
			// without time, then StrConvert's default. A value none of them parses leaves the date
			// null.
			if(line.length >= 3) {
				Date datum = StrConvert.toDate(line[2].trim(), "d.M.yyyy H:m:s");
				if(datum == null) {
					datum = StrConvert.toDate(line[2].trim(), "d.M.yyyy");
				}
				if(datum == null) {
					datum = StrConvert.toDate(line[2].trim());
				}
				detail.setDatumPrideleni(datum);
			}
			
			// An overlong detail is still saved here. The failure is raised after the loop, which
			// then removes every detail of the inventory.
			if( ! detail.isLengthOK()) {
				sbl.append("radek [" + reader.getActualCount() + "] " +  detail.getInfo() + "<br/>\n\r");
			}
			saInventuraDetailDAO.save(detail);
		}
		} finally {
			reader.close();
		}
		
		if(sb.length() > 0) {
			saInventuraDetailDAO.removeAll(saInventuraDetailDAO.findAllSaInventuraDetailByInvId(inv, Order.asc("id")));
			throw new DuplicateRecordException(sb.toString());
		}
		
		
		if(sbl.length() > 0) {
			saInventuraDetailDAO.removeAll(saInventuraDetailDAO.findAllSaInventuraDetailByInvId(inv, Order.asc("id")));
			throw new MaxLengthLimitExceededException(sbl.toString());
		}

	}
	
	// tisky
	public ReportSaSluzbaDTO findReportSaSluzbaDTO(SaAplikace a){
		// Report section for the application's service, or null when no application is given.
		if(a != null) {
			return new ReportSaSluzbaDTO(a.getSaSluzba());
		}
		return null;
	}
	
	public ReportSaAplikaceDTO findReportSaAplikaceDTO(SaAplikace a){
		if(a != null) {
			return new ReportSaAplikaceDTO(a);
		}
		return null;
	}
	
	public ReportSaEkonomikaDTO findReportSaEkonomikaDTO(SaAplikace a){
		// Uses the own or shared economics record. The boolean tells the DTO whether the record
		// belongs to this application itself. The cost and role-price sections each rebuild
		// findSaEkonomikaDTOById for the record's own id.
		SaEkonomika e = findSaEkonomikaById(a.getId());
		if(e != null) {
			ReportSaEkonomikaDTO dto = new ReportSaEkonomikaDTO(e, a.getId().equals(e.getSaAplikace().getId()));
			dto.setCenaRoleSet(findAllReportSaEkonomikaCenaRoleDTO(e));
			dto.setNakladSet(findAllReportSaEkonomikaNakladDTO(e));
			dto.setZakazkaSet(findAllReportSaEkonomikaZakazkaDTO(e));
			dto.setMajetekSet(findAllReportSaEkonomikaMajetekDTO(e));
			return dto;
		}
		return null;
	}
	
	
	public List<ReportSaPrilohaDTO> findAllReportSaPrilohaDTO(long idSluzba, long idApp) {
		// Returns null rather than an empty list when there are no attachments, as the
		// administrator and inventory sections of the report also do.
		List<ReportSaPrilohaDTO> list = new ArrayList<ReportSaPrilohaDTO>();
		for (SaPriloha p : attachmentService.findAllSaPrilohaBySluzbaApp(null, idSluzba, idApp, null, Order.asc("nazev"))) {
			list.add(new ReportSaPrilohaDTO(p));
		}
		return list.isEmpty() ? null : list;
	}
	
	
	@Override
	public List<ReportSaSpravceDTO> findAllReportSaSpravceDTO(long idSluzba, long idApp) {
		// Without a linked JdoItem the row shows the stored username and empty name fields. With
		// one, jdoItemName comes from the JdoItem that the linked item itself references.
		List<ReportSaSpravceDTO> list = new ArrayList<ReportSaSpravceDTO>();
		List<SaSpravce> saSpravceList = findAllActiveSpravce(null, idSluzba, idApp, Order.asc("username"));
		for (SaSpravce spravce : saSpravceList) {
			ReportSaSpravceDTO dto = new ReportSaSpravceDTO();
			dto.setJdoItemName(spravce.getJdoItem() == null ? "" : spravce.getJdoItem().getJdoItem().getOznaceni());
			dto.setJmeno(spravce.getJdoItem() == null ? "" : spravce.getJdoItem().getPopis());
			dto.setUsername(spravce.getJdoItem() == null ? spravce.getUsername() : spravce.getJdoItem().getOznaceni());
			dto.setOznaceniNazev(spravce.getSaSpravceTyp().getNazev());
			dto.setOznaceniTyp(spravce.getSaSpravceTyp().getOznaceni());
			list.add(dto);
		}
		return list.isEmpty() ? null : list;
	}
	
	@Override
	public List<ReportSaMainDTO> findAllReportSaMainDTO(UserContainerSa user) {
		List<ReportSaMainDTO> rl = new ArrayList<ReportSaMainDTO>();
		for(ReportSaDTO r : findAllReportSaDTO(user)) {
			rl.add(new ReportSaMainDTO(r));
		}
		return rl;
	}
	
	@Override
	public List<ReportSaDTO> findAllReportSaDTO(UserContainerSa userSa) {
		// A selected application gives one report when it is still active. Otherwise each active
		// application returned for the selected service gets a full report, ordered by s.nazev.
		List<SaAplikace> al = new ArrayList<SaAplikace>();
		if(userSa.getSaAplikace() != null) {
			SaAplikace a = saAplikaceDAO.findActiveById(userSa.getSaAplikace());
			if(a != null) {
				al.add(a);
			}
		} else {
			al = findAllActiveAplikace(null, userSa.getSaSluzba(), Order.asc("s.nazev"));
		}
		List<ReportSaDTO> rl = new ArrayList<ReportSaDTO>();
		for(SaAplikace a : al) {
			rl.add(findReportSaDTO(a.getId()));
		}
		return rl;
	}
	
	@Override
	public ReportSaDTO findReportSaDTO(Long idAplikace) {
		// Fills every section for one application. An unknown id gives an empty report rather than
		// null.
		ReportSaDTO report = new ReportSaDTO();
		SaAplikace a = saAplikaceDAO.findById(idAplikace);
		if(a != null) {
			report.setAplikace(findReportSaAplikaceDTO(a));
			report.setSluzba(findReportSaSluzbaDTO(a));
			report.setEkonomika(findReportSaEkonomikaDTO(a));
			report.setSla(findReportSaSlaDTOById(a.getId()));
			report.setSpravciSet(findAllReportSaSpravceDTO(a.getSaSluzba().getId(), a.getId()));
			report.setInventuraSet(findAllSaInventuraDTOByAplikaceId(null, a.getSaSluzba().getId(), a.getId()));
			report.setPrilohaSet(findAllReportSaPrilohaDTO(a.getSaSluzba().getId(), a.getId()));
		}
		return report;
	}
	
	@Override
	public List<SaRole> searchRole(String search) {
		return saRoleDAO.searchRole(search);	
	}
	
	
	@Override
	public ReportSaInventuraDetailDTO findAllReportSaInventuraDetailByInvId(SaInventura inv, Order order) {
		// Each detail row is added together with stService.isStandard for that detail.
		ReportSaInventuraDetailDTO rdto = new ReportSaInventuraDetailDTO(inv);
		for(SaInventuraDetail d : saInventuraDetailDAO.findAllSaInventuraDetailByInvId(inv, order)) {
			rdto.addRow(d, stService.isStandard(d));
		}
		return rdto;
	}
	
	
	public List<ReportSaEkonomikaZakazkaDTO> findAllReportSaEkonomikaZakazkaDTO(SaEkonomika e) {
		// One report row per zakazka of the record, in the iteration order of its set; a null
		// record gives an empty list.
		List<ReportSaEkonomikaZakazkaDTO> list = new ArrayList<ReportSaEkonomikaZakazkaDTO>();
		if(e != null) {
			for(SaEkonomikaZakazka z : e.getSaEkonomikaZakazkaSet()) {
				list.add(new ReportSaEkonomikaZakazkaDTO(z));
			}
		}
		return list;
	}
	
	public List<ReportSaEkonomikaMajetekDTO> findAllReportSaEkonomikaMajetekDTO(SaEkonomika e) {
		List<ReportSaEkonomikaMajetekDTO> list = new ArrayList<ReportSaEkonomikaMajetekDTO>();
		if(e != null) {
			for(SaEkonomikaMajetek m : e.getSaEkonomikaMajetekSet()) {
				list.add(new ReportSaEkonomikaMajetekDTO(m));
			}
		}
		return list;
	}
	
	
	public List<ReportSaEkonomikaNakladDTO> findAllReportSaEkonomikaNakladDTO(SaEkonomika e) {
		// Unfolds the cost grid of findSaEkonomikaDTOById into one row per type and year, reading
		// row i+1 to skip the totals in row 0. For example, 2 types and 3 years give 6 rows.
		List<ReportSaEkonomikaNakladDTO> list = new ArrayList<ReportSaEkonomikaNakladDTO>();
		if(e != null) {
			SaEkonomikaDTO dto = findSaEkonomikaDTOById(e.getId());
			if(dto != null && dto.getNaklady() != null) {
				for(int i = 0; i < dto.getNaklady().size(); i++ ) {
					SaEkonomikaNakladyTypy typ = dto.getNaklady().get(i);
					for(int j = 0; j < dto.getRokys().size(); j++) {
						short rok = dto.getRokys().get(j);
						ReportSaEkonomikaNakladDTO reportDTO = new ReportSaEkonomikaNakladDTO();
						reportDTO.setRok(rok);
						reportDTO.setOznaceni(typ.getOznaceni());
						reportDTO.setNaklad(dto.getRoky()[i+1][j]);
						list.add(reportDTO);
					}
				}
			}	
		}
		return list;
	}
	
	public List<ReportSaEkonomikaCenaRoleDTO> findAllReportSaEkonomikaCenaRoleDTO(SaEkonomika e) {
		// The total is the monthly price times the actual permission count, e.g. cena 150.0 and
		// pocet 4 give 600.0, while cenaMesic keeps the unit price. Both come from the arrays
		// findSaEkonomikaDTOById fills by role position.
		List<ReportSaEkonomikaCenaRoleDTO> list = new ArrayList<ReportSaEkonomikaCenaRoleDTO>();
		if(e != null) {
			SaEkonomikaDTO dto =  findSaEkonomikaDTOById(e.getId());
			for(int i = 0; i < dto.getCrnazev().length; i++) {
				ReportSaEkonomikaCenaRoleDTO reportDTO = new ReportSaEkonomikaCenaRoleDTO();
				reportDTO.setNazev(dto.getCrnazev()[i]);
				reportDTO.setPocet(dto.getCrpocet()[i]);
				reportDTO.setRoleId(dto.getCrRoleId()[i]);
				reportDTO.setCenaMesic(dto.getCrcena()[i]);
				reportDTO.setCena(dto.getCrcena()[i] * dto.getCrpocet()[i]);
				reportDTO.setKalkulace(dto.getCrkalkulace()[i]);
				list.add(reportDTO);
			}
		}
		return list;
	}	
	
	@Override
	public List<ReportSaInventuraDTO> findAllSaInventuraDTOByAplikaceId(List<Long> appRights, long idSluzba, long idAplikace) {
		// Lists the application's inventories ordered by kdyZahajil, with the status nazev copied
		// in. An empty result is returned as null.
		List<ReportSaInventuraDTO> list = new ArrayList<ReportSaInventuraDTO>();
		for (SaInventura inv : findAllSaInventuraBySluzbaApp(appRights, idSluzba, idAplikace, Order.asc("kdyZahajil"))) {
			ReportSaInventuraDTO dto = new ReportSaInventuraDTO();
			BeanUtils.copyProperties(inv, dto);
			dto.setStatus(inv.getSaInventuraStatus().getNazev());
			list.add(dto);
		}
		return list.isEmpty() ? null : list;
	}
	
	@Override
	public List<SaOpravneni> maPridelenouRoli(Long jid, Collection<Long> idRoli) {
		return saOpravneniDAO.maPridelenouRoli(jid, idRoli);
	}
	
	@Override
	public List<SaOpravneni> getPrirazeni(Long idRole) {
		return saOpravneniDAO.getForRole(idRole);
	}
	
	@Override
	public List<StStandard> getSkupiny(Long idRole) {
		return stSkupinaDAO.getStandardyForRole(idRole);
	}
	
	
	@Override
	public String getNadrizeny(String username) {
		// Takes the first JdoItem matching the username across all types and returns the oznaceni
		// of the item findVedouci gives for it. Both items must exist.
		JdoItem user = jdoItemDAO.findAllJdoItemByOznaceniEQAllType(username).get(0);
		JdoItem vedouci = jdoItemDAO.findVedouci(user);
		return vedouci.getOznaceni();
	}

	@Override
	public SaRole findByUnique(long idApp, String sysname) {
		// Looks up a role by sysname within the application, passing null as the role id to
		// exclude, so no role is skipped.
		SaAplikace app = saAplikaceDAO.findById(idApp);
		return saRoleDAO.findByUnique(app, sysname, null);
	}

	
	@Override
	public void saveInventuraPoznamka(Long idInventura, String poznamka) {
		// Overwrites the inventory's note; the inventory must exist.
		SaInventura inventura = saInventuraDAO.findById(idInventura);
		inventura.setPoznamka(poznamka);
		saInventuraDAO.update(inventura);
	}
	
	public void setSaSluzbaDAO(SaSluzbaDAO saSluzbaDAO) {
		this.saSluzbaDAO = saSluzbaDAO;
	}
	public void setSaAplikaceDAO(SaAplikaceDAO saAplikaceDAO) {
		this.saAplikaceDAO = saAplikaceDAO;
	}
	public void setSaAplikaceStatusDAO(SaAplikaceStatusDAO saAplikaceStatusDAO) {
		this.saAplikaceStatusDAO = saAplikaceStatusDAO;
	}
	public void setSaSpravceDAO(SaSpravceDAO saSpravceDAO) {
		this.saSpravceDAO = saSpravceDAO;
	}

	public void setSaSlaDAO(SaSlaDAO saSlaDAO) {
		this.saSlaDAO = saSlaDAO;
	}
	
	public void setSaEkonomikaDAO(SaEkonomikaDAO saEkonomikaDAO) {
		this.saEkonomikaDAO = saEkonomikaDAO;
	}
	public void setSaEkonomikaNakladyDAO(SaEkonomikaNakladyDAO saEkonomikaNakladyDAO) {
		this.saEkonomikaNakladyDAO = saEkonomikaNakladyDAO;
	}
	
	public void setSaEkonomikaNakladyTypyDAO(SaEkonomikaNakladyTypyDAO saEkonomikaNakladyTypyDAO) {
		this.saEkonomikaNakladyTypyDAO = saEkonomikaNakladyTypyDAO;
	}
	
	public void setSaOpravneniDAO(SaOpravneniDAO saOpravneniDAO) {
		this.saOpravneniDAO = saOpravneniDAO;
	}
	public void setSaRoleDAO(SaRoleDAO saRoleDAO) {
		this.saRoleDAO = saRoleDAO;
	}
	public void setSaInventuraDAO(SaInventuraDAO saInventuraDAO) {
		this.saInventuraDAO = saInventuraDAO;
	}
	
	public void setSaInventuraDetailDAO(SaInventuraDetailDAO saInventuraDetailDAO) {
		this.saInventuraDetailDAO = saInventuraDetailDAO;
	}
	
	public void setSaInventuraStatusDAO(SaInventuraStatusDAO saInventuraStatusDAO) {
		this.saInventuraStatusDAO = saInventuraStatusDAO;
	}

	public void setJdoItemDAO(JdoItemDAO jdoItemDAO) {
		this.jdoItemDAO = jdoItemDAO;
	}
	
	public void setSaEkonomikaZakazkaDAO(SaEkonomikaZakazkaDAO saEkonomikaZakazkaDAO) {
		this.saEkonomikaZakazkaDAO = saEkonomikaZakazkaDAO;
	}

	public void setSaSpravceOpravneniDAO(SaSpravceOpravneniDAO saSpravceOpravneniDAO) {
		this.saSpravceOpravneniDAO = saSpravceOpravneniDAO;
	}
	
	public void setSaEkonomikaMajetekDAO(SaEkonomikaMajetekDAO saEkonomikaMajetekDAO) {
		this.saEkonomikaMajetekDAO = saEkonomikaMajetekDAO;
	}

	public void setAttachmentService(AttachmentService attachmentService) {
		this.attachmentService = attachmentService;
	}
	
	public void setSaHodnoceniDAO(SaHodnoceniDAO saHodnoceniDAO) {
		this.saHodnoceniDAO = saHodnoceniDAO;
	}

	@Autowired
	public void setStStandardDAO(StStandardDAO standardDAO) {
		this.stStandardDAO = standardDAO;
	}

	@Autowired
	public void setStSkupinaDAO(StSkupinaDAO stSkupinaDAO) {
		this.stSkupinaDAO = stSkupinaDAO;
	}
	
	@Autowired
	public void setStService(StService stService) {
		this.stService = stService;
	}
	
	@Autowired
	public void setSdCategoryDAO(SdCategoryDAO sdCategoryDAO) {
		this.sdCategoryDAO = sdCategoryDAO;
	}
	
	@Autowired
	public void setSdSolverUserDAO(SdSolverUserDAO sdSolverUserDAO) {
		this.sdSolverUserDAO = sdSolverUserDAO;
	}
	
	@Autowired
	public void setSdSolverGroupDAO(SdSolverGroupDAO sdSolverGroupDAO) {
		this.sdSolverGroupDAO = sdSolverGroupDAO;
	}
	
	@Autowired
	public void setSdSolverUserGroupDAO(SdSolverUserGroupDAO sdSolverUserGroupDAO) {
		this.sdSolverUserGroupDAO = sdSolverUserGroupDAO;
	}
}
