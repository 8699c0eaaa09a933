-- S3 seed data for PostgreSQL: settings, lookup rows, the item tree with the pages behind the rights blocks, and two users (spravce/spravce, uzivatel/uzivatel).
-- Loaded after schema.sql. Validity "forever" uses the program's own bounds: 1970-02-01 to 9999-12-31 (CalendarUtils.getNekonecnoMinus/getNekonecno).

-- settings (NASTAVENI), read through PropertiesFactory.getDB and NastaveniService.getValue

insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (1, 'auth.type', 'db', 'db;dbMD5;ldap', 'Způsob ověření hesla: db (heslo v JDO_ITEM.HESLO), dbMD5, ldap', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (2, 'auth.sap', 'false', 'true;false', 'Přihlášení přes SAP SSO (parametr sso2=1)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (3, 'auth.sap.ticket.wsdl.url', 'http://localhost:8090/sso/ticket?wsdl', null, 'WSDL služby pro ověření SAP ticketu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (4, 'auth.sap.endpoint.url', 'http://localhost:8090/sso/ticket', null, 'Adresa služby pro ověření SAP ticketu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (5, 'ldap.INITIAL_CONTEXT_FACTORY', 'com.sun.jndi.ldap.LdapCtxFactory', null, 'LDAP: továrna kontextu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (6, 'ldap.SECURITY_AUTHENTICATION', 'simple', null, 'LDAP: způsob ověření', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (7, 'ldap.PROVIDER_URL', 'ldap://localhost:10389/dc=s3,dc=local', null, 'LDAP: adresa serveru a základ stromu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (8, 'ldap.REFERRAL', 'follow', 'follow;ignore;throw', 'LDAP: zpracování odkazů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (9, 'ldap.FORMAT_SECURITY_PRINCIPAL', 'uid=%s,ou=people,dc=s3,dc=local', null, 'LDAP: DN uživatele, %s je přihlašovací jméno', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (10, 'ldap.GROUP_SEARCH_FILTER', '(&(objectClass=person)(uid=%s))', null, 'LDAP: filtr hledání skupin uživatele, %s je přihlašovací jméno', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (11, 'ldap.GROUP_MEMBER', 'memberOf', null, 'LDAP: atribut se skupinami', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (12, 'ldap.GROUP_PATTERN', 'cn=([^,]+)', null, 'LDAP: regulární výraz, skupina 1 je název skupiny', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (13, 'setup.mail.send', 'true', 'true;false', 'Odesílat e-maily', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (14, 'setup.mail.host', 'localhost', null, 'SMTP server', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (15, 'setup.mail.from', 's3@localhost', null, 'Odesílatel e-mailů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (16, 'setup.mail.reply.to', 's3@localhost', null, 'Adresa pro odpověď', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (17, 'setup.mail.to', 'spravce@localhost', null, 'Příjemce chybových a výchozích e-mailů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (18, 'setup.mail.cc', '', null, 'Kopie chybových e-mailů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (19, 'setup.mail.bcc', '', null, 'Skrytá kopie chybových e-mailů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (20, 'st.skupina.notifikacni.mail.from', 's3@localhost', null, 'Standardy: odesílatel oznámení', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (21, 'st.skupina.notifikacni.mail.from.info', 'S3 - standardy rolí', null, 'Standardy: jméno odesílatele oznámení', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (22, 'st.skupina.notifikacni.mail.reply', 's3@localhost', null, 'Standardy: adresa pro odpověď (dostane i kopii)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (23, 'st.skupina.notifikacni.mail.reply.info', 'Správce S3', null, 'Standardy: jméno pro odpověď', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (24, 'nuly.mail.confirm', 'spravce@localhost', null, 'Příjemci exportu Nuly z P5 (oddělené ; nebo ,)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (25, 'domo.mail.confirm', 'spravce@localhost', null, 'DoMo: příjemce potvrzení o rozeslání', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (26, 'setup.import.enable', 'false', 'true;false', 'Zapnout plánovaný import a export', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (27, 'setup.import.schedule.main', '0 0 2 * * ?', null, 'Cron výraz importu (Quartz)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (28, 'setup.import.path', '/tmp/s3/import/', null, 'Kořenový adresář importu a příloh (s lomítkem na konci)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (29, 'setup.import.log', 'log/', null, 'Podadresář logů importu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (30, 'setup.import.jdo', 'jdo/', null, 'Podadresář importu organizační struktury', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (31, 'setup.import.jdoLimit', 'jdolimit/', null, 'Podadresář importu limitů', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (32, 'setup.import.data', 'data/', null, 'Podadresář importu dat služeb', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (33, 'setup.prilohy', 'prilohy/', null, 'Podadresář příloh', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (34, 'reports.font.path', '/usr/share/fonts/truetype/s3/', null, 'Adresář písem pro PDF a grafy (verdana*.ttf)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (35, 'wsdl.url.UserInfo', 'http://localhost:8090/sap/userinfo?wsdl', null, 'SAP: WSDL služby ZXX_GETUSERINFO', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (36, 'wsdl.url.UtvarProfese', 'http://localhost:8090/sap/utvarprofese?wsdl', null, 'SAP: WSDL služby ZXX_GET_UTVAR_PROFESE', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (37, 'wsdl.user.001', 's3', null, 'SAP: uživatel webových služeb', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (38, 'wsdl.pass.001', 's3', null, 'SAP: heslo webových služeb', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (39, 'testInstance', 'true', 'true;false', 'Testovací instance (testovací ServiceDesk, barvy)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (40, 'setup.editextid', 'false', 'true;false', 'Povolit úpravu položek s externím id', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (41, 'statiis.title', 'S3', null, 'Název aplikace', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (42, 'mail.limits.subject', 'Překročení limitu', null, 'Limity: předmět e-mailu (za název aplikace)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (43, 'mail.limits.text', 'Dobrý den, Vaše čerpání za období :2 činí :0 Kč a překračuje stanovený limit :1 Kč.', null, 'Limity: text e-mailu, :0 čerpání, :1 limit, :2 období', true, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (44, 'mail.topTen.subject', 'Nejvyšší čerpání', null, 'Top 10: předmět e-mailu (za název aplikace)', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (45, 'mail.topTen.text', 'Dobrý den, patříte mezi uživatele s nejvyšším čerpáním těchto služeb:', null, 'Top 10: text e-mailu, následují názvy služeb', true, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (46, 'domo.subject', 'Vyúčtování mobilního telefonu', null, 'DoMo: předmět e-mailu', false, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (47, 'domo.content.no', 'Dobrý den, Vaše čerpání mobilního telefonu za období #OBDOBI# nepřekročilo limit.', null, 'DoMo: text e-mailu bez doplatku (#OBDOBI# je období)', true, 'admin', '2024-01-01 00:00:00');
insert into nastaveni (id, nazev, hodnota, hodnoty, popis, dlouhy_text, kdo_zmenil, kdy_zmenil) values (48, 'domo.content.over', 'Dobrý den, Vaše čerpání mobilního telefonu za období #OBDOBI# překročilo limit, rozdíl je nutno doplatit.', null, 'DoMo: text e-mailu s doplatkem (#OBDOBI# je období)', true, 'admin', '2024-01-01 00:00:00');

-- item types (JDO_ITEM_TYP), ids of ClientConstants.JDO_ITEM_TYP_*; ZKR 'O' marks units in the tree

insert into jdo_item_typ (itid, nazev, zkr) values (-1, 'Neměnit', 'N');
insert into jdo_item_typ (itid, nazev, zkr) values (0, 'Aplikace', 'P');
insert into jdo_item_typ (itid, nazev, zkr) values (1, 'Osoba', 'U');
insert into jdo_item_typ (itid, nazev, zkr) values (2, 'Útvar', 'O');
insert into jdo_item_typ (itid, nazev, zkr) values (3, 'Alias', 'A');
insert into jdo_item_typ (itid, nazev, zkr) values (4, 'Telefony', 'T');
insert into jdo_item_typ (itid, nazev, zkr) values (5, 'Místnost', 'M');
insert into jdo_item_typ (itid, nazev, zkr) values (6, 'Role', 'R');
insert into jdo_item_typ (itid, nazev, zkr) values (7, 'Stránka', 'S');
insert into jdo_item_typ (itid, nazev, zkr) values (8, 'E-mail', 'E');
insert into jdo_item_typ (itid, nazev, zkr) values (9, 'Linka', 'L');
insert into jdo_item_typ (itid, nazev, zkr) values (10, 'Mobil', 'B');
insert into jdo_item_typ (itid, nazev, zkr) values (11, 'Telefon', 'F');
insert into jdo_item_typ (itid, nazev, zkr) values (12, 'Zakázka', 'Z');
insert into jdo_item_typ (itid, nazev, zkr) values (13, 'Firma', 'C');
insert into jdo_item_typ (itid, nazev, zkr) values (14, 'Externí osoba', 'X');

-- item tree (JDO_ITEM). ORGANIZACE holds the parent's OZNACENI; the code finds these by name:
-- ABSTRACT (top, its own parent, type Aplikace so upward walks end there), ROOT (top unit, organizace ABSTRACT),
-- DEFAULT OBJECT (unit under ROOT), STATIIS with ROLES (roles, organizace STATIIS), PAGES (pages) and SMENU (services).

insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (1, 1, 0, 'ABSTRACT', 'Kořen', 'ABSTRACT', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (2, 1, 2, 'ROOT', 'Organizace', 'ABSTRACT', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (3, 2, 2, 'DEFAULT OBJECT', 'Výchozí objekt', 'ROOT', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (4, 1, 0, 'STATIIS', 'Aplikace S3', 'ABSTRACT', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (5, 4, 0, 'ROLES', 'Role', 'STATIIS', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (6, 4, 0, 'PAGES', 'Stránky', 'STATIIS', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (7, 4, 0, 'SMENU', 'Služby', 'STATIIS', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');

-- roles: HOTLINE is the role name JdoItemDAOImpl.isHotline looks for

insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (8, 5, 6, 'HOTLINE', 'Hotline', 'ROLES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');

-- pages: one per rights block (UserDTO.hasRights matches by prefix); statiis is needed to log in at all

insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (10, 6, 7, 'statiis', 'Přístup do aplikace', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (11, 6, 7, 'user', 'Uživatelské přehledy', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (12, 6, 7, 'user-p5ev', 'Evidence prostředků uživatele', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (13, 6, 7, 'admin', 'Administrace', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (14, 6, 7, 'superadmin', 'Superadministrace', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (15, 6, 7, 'data', 'Texty, odkazy, přílohy a manuály', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (16, 6, 7, 'domo', 'Mobilní telefony (DoMo)', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (17, 6, 7, 'resources', 'Evidence prostředků', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (18, 6, 7, 'p5ev', 'Evidence P5', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (19, 6, 7, 'poznamka', 'Poznámky ke dnům', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (20, 6, 7, 'sa', 'Správa aplikací', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (21, 6, 7, 'sa-oblast', 'Správa aplikací: oblasti', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (22, 6, 7, 'sa-sluzba', 'Správa aplikací: služby a aplikace', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (23, 6, 7, 'sa-oi', 'Správa aplikací: oprávnění a inventury', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (24, 6, 7, 'sa-ekonomika', 'Správa aplikací: ekonomika', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (25, 6, 7, 'sa-sla', 'Správa aplikací: SLA', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (26, 6, 7, 'sa-prilohy', 'Správa aplikací: přílohy', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (27, 6, 7, 'sa-spravci', 'Správa aplikací: správci', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (28, 6, 7, 'st', 'Standardy rolí', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (29, 6, 7, 'zadosti', 'Žádosti o oprávnění', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (30, 6, 7, 'zadosti-vsechny', 'Žádosti: všechny žádosti', 'PAGES', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');

-- one unit under ROOT and its two people; POPIS of a person is "Prijmeni Jmeno", STATUS 1 = head of the unit

insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (100, 2, 2, 'OI', 'Odbor informatiky', 'ROOT', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, heslo, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (200, 100, 1, 'spravce', 'Správce Hlavní', 'OI', 'spravce', 1, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, heslo, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (201, 100, 1, 'uzivatel', 'Uživatel Běžný', 'OI', 'uzivatel', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (210, 200, 8, 'spravce@localhost', 'E-mail', 'spravce', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');
insert into jdo_item (jid, joid, itid, oznaceni, popis, organizace, status, zacatek, konec, kdo_vlozil, kdy_vlozil) values (211, 201, 8, 'uzivatel@localhost', 'E-mail', 'uzivatel', 0, '1970-02-01', '9999-12-31', 'admin', '2024-01-01 00:00:00');

-- the administrator has the role HOTLINE (JDO_ROLES), which deleting a request (zadostsmazat.html) asks for
insert into jdo_roles (jdo_jid, role_jid, kdo_vlozil, kdy_vlozil) values (200, 8, 'admin', '2024-01-01 00:00:00');

-- rights (JDO_OPRAVNENI): KDO may KOHO; TYP PAGES = page rights, STATS = whose data; PRAVO 0 deny, 5 read fixed, 10 read, 20 write
-- admin: write on every page, and the data of every unit under ROOT

insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 10, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 11, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 12, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 13, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 14, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 15, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 16, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 17, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 18, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 19, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 20, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 21, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 22, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 23, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 24, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 25, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 26, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 27, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 28, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 29, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 30, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Správce', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (200, 2, '9999-12-31', '1970-02-01', 'STATS', 20, 'Data všech útvarů', 'admin', '2024-01-01 00:00:00');

-- user: may log in and use the user pages; sees only its own data (added at login)

insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (201, 10, '9999-12-31', '1970-02-01', 'PAGES', 10, 'Uživatel', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (201, 11, '9999-12-31', '1970-02-01', 'PAGES', 20, 'Uživatel', 'admin', '2024-01-01 00:00:00');
insert into jdo_opravneni (kdo, koho, konec, zacatek, typ, pravo, popis, kdo_vlozil, kdy_vlozil) values (201, 12, '9999-12-31', '1970-02-01', 'PAGES', 10, 'Uživatel', 'admin', '2024-01-01 00:00:00');

-- personnel records (CDU_*) of the two users, as the requests (zadosti) and OSOBY_LOKALITY_V read them

insert into cdu_lokalita (id, label, ulice, cislo_popisne, cislo_orientacni, mesto, psc) values (1, 'Hlavní budova', 'Úřední', '100', '1', 'Praha', '150 00');
insert into cdu_utvar (id, sap_id, zkratka, nazev, interni, ic, poznamka, nadrizeny_id) values (1, 50000001, 'OI', 'Odbor informatiky', true, null, null, null);
insert into cdu_profese (id, sap_id, zkratka, nazev, aktivni) values (1, 60000001, 'REF', 'Referent', true);
insert into cdu_profese (id, sap_id, zkratka, nazev, aktivni) values (2, 60000002, 'VED', 'Vedoucí odboru', true);
insert into cdu_osoby_profese (id, sap_id, osobni_cislo, username, jmeno, aktivni, interni, prof_id, utv_id) values (1, 70000001, '1001', 'spravce', 'Správce Hlavní', 1, 1, 2, 1);
insert into cdu_osoby_profese (id, sap_id, osobni_cislo, username, jmeno, aktivni, interni, prof_id, utv_id) values (2, 70000002, '1002', 'uzivatel', 'Uživatel Běžný', 1, 1, 1, 1);
insert into cdu_uzivatel (id, username, username_sap, jmeno, osobni_cislo, mail_pre, druh, aktivni, interni, vedouci, utvar_firma_zkratka, utvar_firma_nazev, mistnost, lokalita, lok_id, linky, utv_id) values (1, 'spravce', 'SPRAVCE', 'Správce Hlavní', '1001', 'spravce@localhost', 'Zaměstnanec aktivní', 1, 1, 1, 'OI', 'Odbor informatiky', '101', 'Hlavní budova', 1, '100', 1);
insert into cdu_uzivatel (id, username, username_sap, jmeno, osobni_cislo, mail_pre, druh, aktivni, interni, vedouci, utvar_firma_zkratka, utvar_firma_nazev, mistnost, lokalita, lok_id, linky, utv_id) values (2, 'uzivatel', 'UZIVATEL', 'Uživatel Běžný', '1002', 'uzivatel@localhost', 'Zaměstnanec aktivní', 1, 1, 0, 'OI', 'Odbor informatiky', '102', 'Hlavní budova', 1, '101', 1);

-- application catalogue (sa): statuses of SaAplikaceStatus constants

insert into sa_aplikace_status (id, nazev) values (1, 'Nová');
insert into sa_aplikace_status (id, nazev) values (2, 'Evidovaná');
insert into sa_aplikace_status (id, nazev) values (3, 'Podporovaná');
insert into sa_aplikace_status (id, nazev) values (4, 'Ukončená');

-- administrator types, OZNACENI as in SaSpravceTyp.SPRAVCE_* (F widens rights to every application of the service)

insert into sa_spravce_typ (id, oznaceni, nazev, pravo, poznamka, kdo_vlozil, kdy_vlozil) values (1, 'U', 'Uživatelský správce', 10, null, 'admin', '2024-01-01 00:00:00');
insert into sa_spravce_typ (id, oznaceni, nazev, pravo, poznamka, kdo_vlozil, kdy_vlozil) values (2, 'C', 'Centrální správce', 20, null, 'admin', '2024-01-01 00:00:00');
insert into sa_spravce_typ (id, oznaceni, nazev, pravo, poznamka, kdo_vlozil, kdy_vlozil) values (3, 'I', 'IT správce', 20, null, 'admin', '2024-01-01 00:00:00');
insert into sa_spravce_typ (id, oznaceni, nazev, pravo, poznamka, kdo_vlozil, kdy_vlozil) values (4, 'F', 'Funkční garant', 20, 'Vidí všechny aplikace služby', 'admin', '2024-01-01 00:00:00');

-- ratings of roles (SA_ROLE.HODNOCENI1..10)

insert into sa_hodnoceni (id, nazev) values (1, 'Důvěrnost');
insert into sa_hodnoceni (id, nazev) values (2, 'Integrita');
insert into sa_hodnoceni (id, nazev) values (3, 'Dostupnost');
insert into sa_hodnoceni (id, nazev) values (4, 'Osobní údaje');
insert into sa_hodnoceni (id, nazev) values (5, 'Citlivé údaje');
insert into sa_hodnoceni (id, nazev) values (6, 'Finanční dopad');
insert into sa_hodnoceni (id, nazev) values (7, 'Právní dopad');
insert into sa_hodnoceni (id, nazev) values (8, 'Provozní dopad');
insert into sa_hodnoceni (id, nazev) values (9, 'Dopad na pověst');
insert into sa_hodnoceni (id, nazev) values (10, 'Přístup mimo úřad');

-- inventory statuses: SaInventuraStatus.INVENTURA_* (100-103) and SaInventuraStatusEnum.DETAIL_* (-3..3); OZNACENI ADD and DEL are compared in SaInventuraDetail

insert into sa_inventura_status (id, oznaceni, nazev) values (100, 'BEGIN', 'Zahájená');
insert into sa_inventura_status (id, oznaceni, nazev) values (101, 'RUNNING', 'Probíhá');
insert into sa_inventura_status (id, oznaceni, nazev) values (102, 'FINISHED', 'Ukončená');
insert into sa_inventura_status (id, oznaceni, nazev) values (103, 'CANCELLED', 'Zrušená');
insert into sa_inventura_status (id, oznaceni, nazev) values (-3, 'OLD', 'Neplatný uživatel');
insert into sa_inventura_status (id, oznaceni, nazev) values (-2, 'NEDEF', 'Nedefinováno');
insert into sa_inventura_status (id, oznaceni, nazev) values (-1, 'DEL', 'Odebrat');
insert into sa_inventura_status (id, oznaceni, nazev) values (0, 'OK', 'V pořádku');
insert into sa_inventura_status (id, oznaceni, nazev) values (1, 'ADD', 'Přidat');
insert into sa_inventura_status (id, oznaceni, nazev) values (2, 'NOROLE', 'Neznámá role');
insert into sa_inventura_status (id, oznaceni, nazev) values (3, 'BJDO', 'Uživatel není v organizační struktuře');

-- cost types of the application economics

insert into sa_ekonomika_naklady_typy (id, oznaceni, nazev, poradi) values (1, 'PROVOZ', 'Provoz', 1);
insert into sa_ekonomika_naklady_typy (id, oznaceni, nazev, poradi) values (2, 'LICENCE', 'Licence', 2);
insert into sa_ekonomika_naklady_typy (id, oznaceni, nazev, poradi) values (3, 'PODPORA', 'Podpora', 3);
insert into sa_ekonomika_naklady_typy (id, oznaceni, nazev, poradi) values (4, 'ROZVOJ', 'Rozvoj', 4);

-- requests (zadosti): states of ZadostStav.*_ID and application types of SaTypAplikace (P production, T test, V development)

insert into sa_zadosti_stav (id, nazev, zkratka) values (1, 'Přidělit', 'PRIDELIT');
insert into sa_zadosti_stav (id, nazev, zkratka) values (2, 'Přiděleno', 'PRIDELENO');
insert into sa_zadosti_stav (id, nazev, zkratka) values (3, 'Odebrat', 'ODEBRAT');
insert into sa_zadosti_stav (id, nazev, zkratka) values (4, 'Odebráno', 'ODEBRANO');
insert into sa_zadosti_stav (id, nazev, zkratka) values (5, 'Smazáno', 'SMAZANO');

insert into sa_typ_aplikace (oznaceni, popis, poradi, prenasi_se) values ('P', 'Produkční', 1, true);
insert into sa_typ_aplikace (oznaceni, popis, poradi, prenasi_se) values ('T', 'Testovací', 2, false);
insert into sa_typ_aplikace (oznaceni, popis, poradi, prenasi_se) values ('V', 'Vývojová', 3, false);

-- standard role groups: StSkupinaStatusEnum

insert into st_skupina_status (id, nazev) values (0, 'Nepodporovaná');
insert into st_skupina_status (id, nazev) values (1, 'Podporovaná');
insert into st_skupina_status (id, nazev) values (2, 'Smazaná');

-- owned items (ev): ownership of ClientConstants.EV_VLASTNICTVI_*, item types HW/SW, kinds of EvItemDruhEnum (16 must be named 'Standardní')

insert into ev_vlastnictvi (id, nazev) values (1, 'Pronájem');
insert into ev_vlastnictvi (id, nazev) values (2, 'Majetek úřadu');

insert into ev_items_typ (id, typ, oznaceni, nazev, popis, poradi, standardni, zatrzeno, kdo_vlozil, kdy_vlozil) values (1, 'HW', 'HW', 'Hardware', 'Technické vybavení', 1, false, true, 'admin', '2024-01-01 00:00:00');
insert into ev_items_typ (id, typ, oznaceni, nazev, popis, poradi, standardni, zatrzeno, kdo_vlozil, kdy_vlozil) values (2, 'SW', 'SW', 'Software', 'Programové vybavení', 2, false, true, 'admin', '2024-01-01 00:00:00');

insert into ev_items_druh (id, nazev) values (1, 'Aplikační');
insert into ev_items_druh (id, nazev) values (2, 'Certifikát');
insert into ev_items_druh (id, nazev) values (3, 'Citrix');
insert into ev_items_druh (id, nazev) values (4, 'Čipová karta');
insert into ev_items_druh (id, nazev) values (5, 'Čtečka');
insert into ev_items_druh (id, nazev) values (6, 'Diktafon');
insert into ev_items_druh (id, nazev) values (7, 'Externí disk');
insert into ev_items_druh (id, nazev) values (8, 'Fax');
insert into ev_items_druh (id, nazev) values (9, 'Jiná zařízení');
insert into ev_items_druh (id, nazev) values (10, 'Kompost');
insert into ev_items_druh (id, nazev) values (11, 'Mobilní pracoviště');
insert into ev_items_druh (id, nazev) values (12, 'Notebook');
insert into ev_items_druh (id, nazev) values (13, 'PC');
insert into ev_items_druh (id, nazev) values (14, 'PDA');
insert into ev_items_druh (id, nazev) values (15, 'Telefon');
insert into ev_items_druh (id, nazev) values (16, 'Standardní');
insert into ev_items_druh (id, nazev) values (17, 'Telekomunikační tarify');
insert into ev_items_druh (id, nazev) values (18, 'Tiskárna');
insert into ev_items_druh (id, nazev) values (19, 'Typový');
insert into ev_items_druh (id, nazev) values (20, 'USB token');
insert into ev_items_druh (id, nazev) values (21, 'Systémový');
insert into ev_items_druh (id, nazev) values (22, 'Café');
insert into ev_items_druh (id, nazev) values (23, 'Testovací');
insert into ev_items_druh (id, nazev) values (24, 'Blacklist');
insert into ev_items_druh (id, nazev) values (25, 'Konfigurace');

-- sequences past the ids above

select setval('nastaveni_id_seq', (select max(id) from nastaveni));
select setval('jdo_item_typ_itid_seq', (select max(itid) from jdo_item_typ));
select setval('jdo_item_jid_seq', (select max(jid) from jdo_item));
select setval('sa_spravce_typ_id_seq', (select max(id) from sa_spravce_typ));
select setval('sa_hodnoceni_id_seq', (select max(id) from sa_hodnoceni));
select setval('sa_naklady_ekonomika_typ_id_seq', (select max(id) from sa_ekonomika_naklady_typy));
select setval('ev_vlastnictvi_id_seq', (select max(id) from ev_vlastnictvi));
select setval('ev_items_typ_id_seq', (select max(id) from ev_items_typ));
select setval('ev_items_druh_id_seq', (select max(id) from ev_items_druh));

-- screens for manuals (OBRAZOVKA): OZNACENI is the menu ident of the page, where the manualy tag in layout.jsp lists them
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (1, 'userbriefview', 'Můj přehled - Přehled');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (2, 'userdetailview', 'Můj přehled - Podrobnosti');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (3, 'userapp', 'Můj přehled - Aplikace');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (4, 'userresources', 'Můj přehled - Prostředky');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (5, 'userlimits', 'Můj přehled - Limity');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (6, 'zadostiprideleni', 'Žádosti - Přidělení');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (7, 'zadostiodebrani', 'Žádosti - Odebrání');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (8, 'zadostivyhledani', 'Žádosti - Vyhledání');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (9, 'stskupiny', 'Standardy - Skupiny');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (10, 'resourceslist', 'Evidence - Prostředky');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (11, 'saaplikace', 'Správa aplikací - Aplikace');
insert into obrazovka (id_obrazovka, oznaceni, nazev) values (12, 'domolist', 'Telefony - Vyúčtování');
select setval('obrazovka_id_obrazovka_seq', (select max(id_obrazovka) from obrazovka));

-- ServiceDesk lists (SD_*), which ServiceDesk fills in operation: one category, solver group and solver user, so that
-- a request can be handed to ServiceDesk (zadostzaevidovat.html) on a new database
insert into sd_category (id, active, name) values (1, true, 'Oprávnění');
insert into sd_solvergroup (id, active, name) values (1, true, 'Správa oprávnění');
insert into sd_solveruser (id, active, name, username) values (1, true, 'Správce Hlavní', 'spravce');
