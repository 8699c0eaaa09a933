-- S3 database schema for PostgreSQL: tables, sequences, views and functions of the Hibernate entities (cz.dalrotia.dorsavo.s3).
-- Generated from the entity mappings with Hibernate SchemaExport (MyPostgreSQLDialect), then edited by hand:
-- OSOBY_LOKALITY_V and S3_DATA_SOUHRN_V are views, CDU_LOKALITA feeds OSOBY_LOKALITY_V, get_emptylog_sid feeds the NulyP5 export.

-- sequences (allocationSize = 1)

create sequence domo_log_id_domo_log_seq;
create sequence domo_obdobi_id_domo_obdobi_seq;
create sequence ev_items_druh_id_seq;
create sequence ev_items_id_seq;
create sequence ev_items_typ_id_seq;
create sequence ev_lic_faktury_id_seq;
create sequence ev_lic_registry_id_seq;
create sequence ev_operacni_system_id_seq;
create sequence ev_user_nadstandard_id_seq;
create sequence ev_vlastnictvi_id_seq;
create sequence jdo_item_jid_seq;
create sequence jdo_item_typ_itid_seq;
create sequence jdo_zadost_id_jdo_zadost_seq;
create sequence logs_id_seq;
create sequence nastaveni_id_seq;
create sequence obrazovka_id_obrazovka_seq;
create sequence odkaz_id_odkaz_seq;
create sequence priloha_id_priloha_seq;
create sequence s3_data_den_poznamka_id_seq;
create sequence s3_data_koef_id_seq;
create sequence s3_service_sid_seq;
create sequence sa_aplikace_id_seq;
create sequence sa_ekonomika_majetek_id_seq;
create sequence sa_ekonomika_naklady_id_seq;
create sequence sa_ekonomika_zakazka_id_seq;
create sequence sa_hodnoceni_id_seq;
create sequence sa_inventura_detail_id_seq;
create sequence sa_naklady_ekonomika_typ_id_seq;
create sequence sa_opravneni_id_opr_seq;
create sequence sa_pridelene_role_id_seq;
create sequence sa_role_id_role_seq;
create sequence sa_sluzba_id_seq;
create sequence sa_spravce_id_seq;
create sequence sa_spravce_opravneni_id_seq;
create sequence sa_spravce_typ_id_seq;
create sequence sa_zadosti_id_seq;
create sequence sa_zadosti_zaev_dp_id_seq;
create sequence st_skupina_id_seq;
create sequence st_skupina_misto_id_seq;
create sequence st_standard_id_seq;
create sequence text_id_text_seq;

-- tables

-- CDU_LOKALITA is not an entity: the localities (workplace addresses) that CDU_UZIVATEL.LOK_ID
-- points to, read only through the view OSOBY_LOKALITY_V.
create table cdu_lokalita (
    id int8 not null,
    label varchar(255) not null,
    ulice varchar(255) not null,
    cislo_popisne varchar(255),
    cislo_orientacni varchar(255),
    mesto varchar(255) not null,
    psc varchar(255) not null,
    primary key (id)
);

create table cdu_osoby_profese (
    id int8 not null,
    aktivni int4,
    interni int4,
    jmeno varchar(90) not null,
    osobni_cislo varchar(255),
    sap_id int8,
    username varchar(20),
    prof_id int8,
    utv_id int8,
    primary key (id)
);

create table cdu_profese (
    id int8 not null,
    aktivni bool not null,
    nazev varchar(200) not null,
    sap_id int8 not null,
    zkratka varchar(5) not null,
    primary key (id)
);

create table cdu_utvar (
    id int8 not null,
    ic varchar(255),
    interni bool,
    nazev varchar(255) not null,
    poznamka varchar(255),
    sap_id int8,
    zkratka varchar(255),
    nadrizeny_id int8,
    primary key (id)
);

create table cdu_uzivatel (
    id int8 not null,
    aktivni int4 not null,
    datum_odchodu timestamp,
    druh varchar(255) not null,
    ext_fax varchar(255),
    ext_mail varchar(255),
    ext_mobil varchar(255),
    ext_tel varchar(255),
    interni int4 not null,
    jmeno varchar(255) not null,
    ko_jmeno varchar(255),
    ko_username varchar(255),
    linky varchar(255),
    lok_id int8,
    lokalita varchar(255),
    mail_pre varchar(255),
    mistnost varchar(255),
    osobni_cislo varchar(255),
    username varchar(255),
    username_sap varchar(255),
    utvar_firma_nazev varchar(255),
    utvar_firma_zkratka varchar(255),
    vedouci int4,
    utv_id int8,
    primary key (id)
);

create table domo_log (
    id_domo_log int8 not null,
    cerpano float8,
    cerpano_dph float8,
    email varchar(255),
    jmeno varchar(255),
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    limita float8,
    odbor varchar(255),
    odesilat bool,
    odeslano timestamp,
    pausal float8,
    pausal_dph float8,
    pc float8,
    rozdil float8,
    tarif varchar(255),
    id_domo_obdobi int8,
    primary key (id_domo_log)
);

create table domo_obdobi (
    id_domo_obdobi int8 not null,
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    obdobi varchar(255),
    odeslano timestamp,
    primary key (id_domo_obdobi)
);

create table ev_item_operacni_system (
    ev_items_id int8 not null,
    ev_operacni_system_id int8 not null,
    verze varchar(255) not null,
    primary key (ev_items_id, ev_operacni_system_id, verze)
);

create table ev_items (
    id int8 not null,
    cena_ext float4 not null,
    dodani varchar(255),
    kapr_url varchar(256),
    lic_politika varchar(1024),
    life int4 not null,
    limita int4,
    name varchar(255) not null unique,
    narok varchar(255),
    norma varchar(1024),
    note varchar(1024),
    oprava varchar(255),
    popis varchar(512),
    price float4 not null,
    pujcovne numeric(19, 2),
    schvalovatel varchar(255),
    verze varchar(12),
    vlozeno timestamp,
    vlozil varchar(255),
    zmeneno timestamp,
    zmenil varchar(255),
    zosoba varchar(255),
    zruseno date,
    druh int8,
    typ int8 not null,
    id_app int8,
    primary key (id)
);

create table ev_items_druh (
    id int8 not null,
    nazev varchar(255) not null,
    primary key (id)
);

create table ev_items_typ (
    id int8 not null,
    atribut varchar(255),
    cena float4,
    cislo int4,
    kdo_vlozil varchar(255),
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    nazev varchar(255),
    oznaceni varchar(255),
    popis varchar(255),
    poradi int4,
    standardni bool,
    styl varchar(255),
    typ varchar(255) not null,
    zatrzeno bool,
    primary key (id)
);

create table ev_lic_faktury (
    id int8 not null,
    dodavatel varchar(255),
    doklad varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    konec date not null,
    pocet int4,
    poznamka varchar(255),
    verze varchar(255),
    zacatek date not null,
    item_id int8 not null,
    primary key (id)
);

create table ev_lic_registry (
    id int8 not null,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    konec date not null,
    pocet int4 not null,
    poznamka varchar(255),
    verze varchar(255) not null,
    zacatek date not null,
    item_id int8 not null,
    primary key (id),
    unique (item_id, verze, konec)
);

create table ev_operacni_system (
    id int8 not null,
    aktivni bool,
    nazev varchar(150) not null,
    primary key (id)
);

create table ev_user_nadstandard (
    id int8 not null,
    alias varchar(255),
    amount int4 not null,
    identifikace varchar(255),
    inventarni_cislo varchar(255),
    kdo_schvalil varchar(255),
    kdo_schvalil2 varchar(255),
    kdo_vlozil varchar(255) not null,
    kdy_schvalil date,
    kdy_vlozil timestamp not null,
    mistnost varchar(255),
    odebrano timestamp,
    platnost_do timestamp,
    poznamka varchar(255),
    request varchar(255),
    username varchar(255),
    vyrobni_cislo varchar(255),
    zakazka varchar(255),
    zmeneno timestamp,
    zmenil varchar(255),
    item_id int8 not null,
    vlastnictvi int8,
    jid int8 not null,
    primary key (id)
);

create table ev_vlastnictvi (
    id int8 not null,
    nazev varchar(255) not null,
    primary key (id)
);

create table jdo_item (
    jid int8 not null,
    ext_id varchar(255),
    heslo varchar(255),
    joid int8,
    kdo_vlozil varchar(255),
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp,
    kdy_zmenil timestamp,
    konec date,
    note varchar(255),
    organizace varchar(255),
    oznaceni varchar(255),
    popis varchar(255),
    pozice varchar(255),
    status int4,
    zacatek date,
    itid int8,
    odbor int8,
    id_profese_ext varchar(255),
    primary key (jid),
    unique (itid, oznaceni, ext_id)
);

create table jdo_item_typ (
    itid int8 not null,
    nazev varchar(255),
    zkr varchar(1) unique,
    primary key (itid)
);

create table jdo_limit (
    datum_od date not null,
    jid int8 not null,
    sid int8 not null,
    datum_do date,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    limita float8 not null,
    pausal float8,
    primary key (datum_od, jid, sid)
);

create table jdo_opravneni (
    kdo int8 not null,
    koho int8 not null,
    konec date not null,
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    popis varchar(255),
    pravo int4 not null,
    typ varchar(255),
    zacatek date not null,
    primary key (kdo, koho, konec)
);

create table jdo_roles (
    jdo_jid int8 not null,
    role_jid int8 not null,
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    poznamka varchar(1024),
    primary key (jdo_jid, role_jid)
);

create table jdo_zadost (
    id_jdo_zadost int8 not null,
    adresa_pracoviste varchar(255),
    adresa_pracoviste_rucne bool,
    adresa_sidla varchar(255),
    adresa_sidla_rucne bool,
    agenturni_zamestnanec bool,
    agenturni_zamestnanec_rucne bool,
    dodavatel_rucne bool,
    email varchar(255),
    email_rucne bool,
    externi bool not null,
    ic varchar(255),
    ic_rucne bool,
    id_profese_ext varchar(13),
    id_profese_ext_rucne bool,
    jmeno varchar(255),
    jmeno_rucne bool,
    nazev_pc varchar(255),
    osobni_cislo varchar(255),
    poradi int8 not null,
    prijmeni varchar(255),
    prijmeni_rucne bool,
    profese_nazev_text varchar(255),
    telefon varchar(255),
    telefon_rucne bool,
    username varchar(255),
    username_rucne bool,
    utvar_nazev_text varchar(255),
    utvar_zkratka_text varchar(255),
    vyr_cislo_pc varchar(255),
    jid int8,
    id_zadost int8,
    primary key (id_jdo_zadost)
);

create table logs (
    id int8 not null,
    konec timestamp,
    pocet int4 not null,
    session_id varchar(255),
    uri varchar(255),
    username varchar(255),
    zacatek timestamp,
    primary key (id)
);

create table nastaveni (
    id int8 not null,
    dlouhy_text bool,
    hodnota varchar(255),
    hodnoty varchar(255),
    kdo_zmenil varchar(255),
    kdy_zmenil timestamp,
    nazev varchar(255) not null unique,
    popis varchar(255),
    poznamka varchar(255),
    primary key (id)
);

create table obrazovka (
    id_obrazovka int8 not null,
    nazev varchar(255) not null,
    oznaceni varchar(255) not null unique,
    primary key (id_obrazovka)
);

create table odkaz (
    id_odkaz int8 not null,
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    link varchar(255),
    nazev varchar(255),
    primary key (id_odkaz)
);

create table priloha (
    id_priloha int8 not null,
    content_type varchar(255),
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    nazev varchar(255),
    object_id int8,
    popis varchar(255),
    poznamka varchar(255),
    priloha bytea,
    pripona varchar(255),
    tabulka varchar(255),
    typ varchar(255),
    velikost int4,
    primary key (id_priloha)
);

create table profese_ext (
    id_profese_ext varchar(255) not null,
    nazev_profese varchar(255) not null,
    zadatel varchar(255),
    id_skupina int8,
    primary key (id_profese_ext)
);

create table s3_data_den_poznamka (
    id int8 not null,
    datum date,
    kdo_vlozil varchar(255),
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    poznamka varchar(512),
    jid int8 not null,
    joid int8 not null,
    sid int8 not null,
    primary key (id)
);

create table s3_data_detail (
    datum timestamp not null,
    info1 varchar(255) not null,
    info2 varchar(255) not null,
    jid int8 not null,
    sid int8 not null,
    celkem float8,
    hodnota1 float8 not null,
    hodnota2 float8 not null,
    sumdatum timestamp,
    joid int8 not null,
    primary key (datum, info1, info2, jid, sid)
);

create table s3_data_import (
    datum timestamp not null,
    info1 varchar(255) not null,
    info2 varchar(255) not null,
    sid int8 not null,
    username varchar(255) not null,
    hodnota1 float8 not null,
    hodnota2 float8 not null,
    sumdatum date,
    primary key (datum, info1, info2, sid, username)
);

create table s3_data_koef (
    id int8 not null,
    info1 varchar(255),
    info2 varchar(255),
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    koef1 float4,
    koef2 float4,
    konec date,
    zacatek date,
    sid int8 not null,
    primary key (id),
    unique (sid, konec, info1, info2)
);

create table s3_data_limit (
    id int8 not null,
    active bool not null,
    celkem int8 not null,
    changed timestamp,
    created timestamp,
    ctrl timestamp,
    incl_child bool not null,
    last_data timestamp,
    note varchar(255),
    often varchar(255) not null,
    jid int8,
    joid int8,
    sid int8,
    primary key (id)
);

create table s3_data_sum (
    datum timestamp not null,
    info1 varchar(255) not null,
    jid int8 not null,
    joid int8 not null,
    sid int8 not null,
    celkem float8,
    hodnota1 float8,
    hodnota2 float8,
    primary key (datum, info1, jid, joid, sid)
);

create table s3_data_sum_info (
    datum timestamp not null,
    sid int8 not null,
    uzavreno timestamp,
    primary key (datum, sid)
);

create table s3_service (
    sid int8 not null,
    celkem varchar(255),
    color varchar(255),
    control date,
    dayofclose int4,
    divide1 float8,
    divide2 float8,
    groupby varchar(12),
    hodnota1 varchar(255),
    hodnota2 varchar(255),
    import_dir varchar(255),
    info1 varchar(255),
    info2 varchar(255),
    jednotka1 varchar(255),
    jednotka2 varchar(255),
    kdo_vlozil varchar(255),
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp,
    kdy_zmenil timestamp,
    last_error varchar(1024),
    last_import timestamp,
    last_operace_datum date,
    last_operace_text varchar(256),
    maxdetail int4,
    norma varchar(255),
    oznaceni varchar(255),
    pattern1 varchar(255),
    pattern2 varchar(255),
    popis varchar(255),
    popis_detail varchar(255),
    popis_sum varchar(255),
    poradi int4,
    jid int8,
    primary key (sid)
);

create table sa_aplikace (
    id int8 not null,
    depo_id int8,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    nazev varchar(255) not null,
    poznamka varchar(512),
    schvaleni varchar(256),
    status int8 not null,
    id_sluzba int8 not null,
    id_sd_category int8,
    id_sd_solvergroup int8,
    id_sd_solveruser int8,
    primary key (id)
);

create table sa_aplikace_status (
    id int8 not null,
    nazev varchar(255) not null,
    primary key (id)
);

create table sa_ekonomika (
    id int8 not null,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    poznamka varchar(255),
    smlouva varchar(255),
    spolecna bool not null,
    primary key (id)
);

create table sa_ekonomika_majetek (
    id int8 not null,
    im varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    poznamka varchar(255),
    sa_ekonomika int8 not null,
    primary key (id)
);

create table sa_ekonomika_naklady (
    id int8 not null,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    naklad float8 not null,
    popis varchar(255),
    rok int2 not null,
    id_ao int8 not null,
    typ int8 not null,
    primary key (id)
);

create table sa_ekonomika_naklady_typy (
    id int8 not null,
    nazev varchar(255),
    oznaceni varchar(255) not null unique,
    poradi int2,
    primary key (id)
);

create table sa_ekonomika_zakazka (
    id int8 not null,
    akey varchar(255),
    inhw varchar(255),
    insw varchar(255),
    inv varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    nazev varchar(255),
    pn varchar(255),
    sa_ekonomika int8 not null,
    primary key (id)
);

create table sa_hodnoceni (
    id int8 not null,
    nazev varchar(255) not null,
    primary key (id)
);

create table sa_inventura (
    id int8 not null,
    checking timestamp,
    commiting timestamp,
    intcis int8 not null,
    kdo_importoval varchar(255),
    kdo_schvalil varchar(255),
    kdo_ukoncil varchar(255),
    kdo_zahajil varchar(255) not null,
    kdy_importoval timestamp,
    kdy_schvalil timestamp,
    kdy_ukoncil timestamp,
    kdy_zahajil timestamp not null,
    poznamka varchar(255),
    id_app int8 not null,
    status int8,
    primary key (id)
);

create table sa_inventura_detail (
    id int8 not null,
    datum_prideleni date,
    nazev_role varchar(255) not null,
    popis varchar(255),
    username varchar(255) not null,
    puvodni_status int8,
    inventura int8 not null,
    status int8,
    primary key (id),
    unique (inventura, username, nazev_role)
);

create table sa_inventura_status (
    id int8 not null,
    nazev varchar(255),
    oznaceni varchar(255) not null,
    primary key (id)
);

create table sa_opravneni (
    id_opr int8 not null,
    doplneni_role varchar(258),
    kdo_odebral varchar(255),
    kdo_priradil varchar(255),
    kdo_schvalil1 varchar(255),
    kdo_schvalil2 varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_odebral timestamp,
    kdy_odebrani timestamp,
    kdy_priradil timestamp,
    kdy_schvalil timestamp,
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    odeb_rq varchar(255),
    poznamka varchar(255),
    prir_rq varchar(255),
    username varchar(255) not null,
    jid int8,
    id_role int8 not null,
    primary key (id_opr),
    unique (id_opr, id_role, username, kdy_priradil)
);

create table sa_pridelene_role (
    id int8 not null,
    doplneni_role varchar(258),
    rucne_zvoleny_standard bool not null,
    standardni bool not null,
    zaskrtnuta bool not null,
    id_role int8,
    id_standard int8,
    typ_aplikace varchar(255) not null,
    id_stav int8,
    zadosti_id_odebrano int8,
    zadosti_id_prideleno int8,
    primary key (id)
);

create table sa_role (
    id_role int8 not null,
    cena float8 not null,
    hodnoceni int4,
    hodnoceni1 int4,
    hodnoceni10 int4,
    hodnoceni2 int4,
    hodnoceni3 int4,
    hodnoceni4 int4,
    hodnoceni5 int4,
    hodnoceni6 int4,
    hodnoceni7 int4,
    hodnoceni8 int4,
    hodnoceni9 int4,
    kalkulace varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    napoveda varchar(255),
    nazev varchar(255),
    popis varchar(512),
    povinnost bool,
    povinnost_pc bool,
    poznamka varchar(255),
    schvaleni varchar(256),
    smazano bool,
    sysname varchar(255) not null,
    id_app int8 not null,
    id_sd_category int8,
    id_sd_solvergroup int8,
    id_sd_solveruser int8,
    primary key (id_role),
    unique (id_app, nazev)
);

create table sa_sla (
    id int8 not null,
    crt_evidence_vypadku bool not null,
    crt_havarijni_plan bool not null,
    crt_havarijni_plan_text varchar(255),
    crt_obnova bool not null,
    crt_obnova_text varchar(255),
    ctrl_den bool not null,
    ctrl_den_perioda varchar(255),
    ctrl_den_text varchar(255),
    ctrl_itadmin bool not null,
    ctrl_itadmin_text varchar(255),
    ctrl_kat_hd varchar(255),
    ctrl_kat_hd_text varchar(255),
    ctrl_metodik bool not null,
    ctrl_metodik_text varchar(255),
    ctrl_odezva_problem varchar(255),
    ctrl_zalozeni_uzivatele varchar(255),
    doc_hd bool not null,
    doc_provoz bool not null,
    doc_provoz_text varchar(255),
    doc_uzivatelska bool not null,
    doc_uzivatelska_text varchar(255),
    dostupnost_odstavky float8,
    dostupnost_vypadky float8,
    eco_plan_rozvoje varchar(255),
    eco_plan_rozvoje_text varchar(255),
    eco_sledovani_nakladu varchar(255),
    eco_sledovani_nakladu_text varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    mon_pchod_jmeno1 varchar(255),
    mon_pchod_jmeno2 varchar(255),
    mon_pchod_jmeno3 varchar(255),
    mon_pchod_text1 varchar(255),
    mon_pchod_text2 varchar(255),
    mon_pchod_text3 varchar(255),
    mon_report varchar(255),
    mon_report_text varchar(255),
    poznamka varchar(255),
    sd_pristup bool not null,
    spolecna bool not null,
    tec_duvernost_dat varchar(255),
    tec_zajisteni_chodu varchar(255),
    tec_zajisteni_dat varchar(255),
    zch_pohotovost varchar(255),
    zch_pohotovost_text varchar(255),
    zch_uzivatel_cas varchar(255),
    zch_uzivatel_omezeni varchar(255),
    primary key (id)
);

create table sa_sluzba (
    id int8 not null,
    depo_id int8,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    konec date,
    nazev varchar(255) not null,
    oznaceni varchar(255) not null unique,
    poznamka varchar(255),
    zacatek timestamp,
    primary key (id)
);

create table sa_spravce (
    id int8 not null,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    poznamka varchar(255),
    username varchar(255),
    jid int8,
    id_aplikace int8 not null,
    id_typ int8 not null,
    primary key (id),
    unique (id_aplikace, id_typ, username)
);

create table sa_spravce_opravneni (
    id int8 not null,
    kdo_vlozil varchar(255) not null,
    kdy_vlozil timestamp not null,
    pravo int4 not null,
    page int8 not null,
    id_typ int8 not null,
    primary key (id)
);

create table sa_spravce_typ (
    id int8 not null,
    depo_id varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    nazev varchar(255) not null,
    oznaceni varchar(255) not null unique,
    poznamka varchar(255),
    pravo int4 not null,
    primary key (id)
);

create table sa_typ_aplikace (
    oznaceni varchar(255) not null,
    popis varchar(255),
    poradi int4,
    prenasi_se bool not null,
    primary key (oznaceni)
);

create table sa_zadosti (
    id int8 not null,
    adresare varchar(1024),
    adresare_text varchar(1024),
    cislo_zadosti int8 not null,
    dalsi_pozadavky varchar(2048),
    dalsi_pozadavky_text varchar(2048),
    hromadna bool,
    odebrat_od timestamp,
    pridelit_od timestamp,
    role_text varchar(255),
    zadatel varchar(255),
    zadatel_rucne bool,
    zalozena timestamp not null,
    id_zadosti_stav int8,
    zalozil int8,
    primary key (id)
);

create table sa_zadosti_stav (
    id int8 not null,
    nazev varchar(255) not null,
    zkratka varchar(255),
    primary key (id)
);

create table sa_zadosti_zaevidovani (
    id_role int8 not null,
    id_zadost int8 not null,
    odebral varchar(255),
    odebrano timestamp,
    priradil varchar(255),
    prirazeno timestamp,
    request_id varchar(255),
    schvaleno timestamp,
    schvalil1 varchar(255),
    schvalil2 varchar(255),
    id_sd_category int8,
    id_sd_solvergroup int8,
    id_sd_solveruser int8,
    primary key (id_role, id_zadost)
);

create table sa_zadosti_zaevidovani_dalsi_p (
    id int8 not null,
    odebral varchar(255),
    request_id varchar(255),
    schvalil1 varchar(255),
    schvalil2 varchar(255),
    typ char(1) not null,
    id_sd_category int8,
    id_sd_solvergroup int8,
    id_sd_solveruser int8,
    id_zadosti int8,
    primary key (id)
);

create table sd_category (
    id int8 not null,
    active bool not null,
    name varchar(255) not null,
    primary key (id)
);

create table sd_solvergroup (
    id int8 not null,
    active bool not null,
    name varchar(255) not null,
    primary key (id)
);

create table sd_solveruser (
    id int8 not null,
    active bool not null,
    name varchar(255) not null,
    username varchar(255) not null,
    primary key (id)
);

create table sd_solverusergroup (
    id_sd_solvergroup int8 not null,
    id_sd_solveruser int8 not null,
    primary key (id_sd_solvergroup, id_sd_solveruser)
);

create table st_skupina (
    id int8 not null,
    externi bool not null,
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    nazev varchar(255) not null,
    poznamka varchar(5000),
    id_app int8,
    id_status int8,
    primary key (id)
);

create table st_skupina_misto (
    id int8 not null,
    id_sap_profese int8,
    id_sap_utvar int8,
    kdo_vlozil varchar(255) not null,
    kdy_vlozil timestamp not null,
    id_skupina int8,
    primary key (id)
);

create table st_skupina_status (
    id int8 not null,
    nazev varchar(255) not null,
    primary key (id)
);

create table st_standard (
    id int8 not null,
    kdo_schvalil1 varchar(255),
    kdo_schvalil2 varchar(255),
    kdo_vlozil varchar(255) not null,
    kdo_zmenil varchar(255),
    kdy_schvalil1 date,
    kdy_schvalil2 date,
    kdy_vlozil timestamp not null,
    kdy_zmenil timestamp,
    id_role int8 not null,
    id_skupina int8,
    primary key (id)
);

create table text (
    id_text int8 not null,
    kdo_vlozil varchar(255),
    kdy_vlozil timestamp,
    nazev varchar(255),
    obsah text,
    primary key (id_text)
);

-- foreign keys (none on PRILOHA.OBJECT_ID, which points to the row of the table named in TABULKA, nor on
-- SA_INVENTURA_DETAIL.USERNAME, which is matched to JDO_ITEM.OZNACENI only when such an item exists)

alter table cdu_osoby_profese add foreign key (utv_id) references cdu_utvar;
alter table cdu_osoby_profese add foreign key (prof_id) references cdu_profese;
alter table cdu_utvar add foreign key (nadrizeny_id) references cdu_utvar;
alter table cdu_uzivatel add foreign key (utv_id) references cdu_utvar;
alter table domo_log add foreign key (id_domo_obdobi) references domo_obdobi;
alter table ev_items add foreign key (id_app) references sa_aplikace;
alter table ev_items add foreign key (typ) references ev_items_typ;
alter table ev_items add foreign key (druh) references ev_items_druh;
alter table ev_item_operacni_system add foreign key (ev_operacni_system_id) references ev_operacni_system;
alter table ev_item_operacni_system add foreign key (ev_items_id) references ev_items;
alter table ev_lic_faktury add foreign key (item_id) references ev_items;
alter table ev_lic_registry add foreign key (item_id) references ev_items;
alter table ev_user_nadstandard add foreign key (vlastnictvi) references ev_vlastnictvi;
alter table ev_user_nadstandard add foreign key (jid) references jdo_item;
alter table ev_user_nadstandard add foreign key (item_id) references ev_items;
alter table jdo_item add foreign key (joid) references jdo_item;
alter table jdo_item add foreign key (itid) references jdo_item_typ;
alter table jdo_item add foreign key (odbor) references jdo_item;
alter table jdo_item add foreign key (id_profese_ext) references profese_ext;
alter table jdo_opravneni add foreign key (kdo) references jdo_item;
alter table jdo_opravneni add foreign key (koho) references jdo_item;
alter table jdo_roles add foreign key (jdo_jid) references jdo_item;
alter table jdo_roles add foreign key (role_jid) references jdo_item;
alter table jdo_zadost add foreign key (jid) references jdo_item;
alter table jdo_zadost add foreign key (id_zadost) references sa_zadosti;
alter table profese_ext add foreign key (id_skupina) references st_skupina;
alter table s3_data_den_poznamka add foreign key (joid) references jdo_item;
alter table s3_data_den_poznamka add foreign key (jid) references jdo_item;
alter table s3_data_den_poznamka add foreign key (sid) references s3_service;
alter table s3_data_detail add foreign key (joid) references jdo_item;
alter table s3_data_detail add foreign key (jid) references jdo_item;
alter table s3_data_detail add foreign key (sid) references s3_service;
alter table s3_data_koef add foreign key (sid) references s3_service;
alter table s3_data_limit add foreign key (joid) references jdo_item;
alter table s3_data_limit add foreign key (jid) references jdo_item;
alter table s3_data_limit add foreign key (sid) references s3_service;
alter table s3_service add foreign key (jid) references jdo_item;
alter table sa_aplikace add foreign key (id_sluzba) references sa_sluzba;
alter table sa_aplikace add foreign key (id_sd_solveruser) references sd_solveruser;
alter table sa_aplikace add foreign key (id_sd_solvergroup) references sd_solvergroup;
alter table sa_aplikace add foreign key (status) references sa_aplikace_status;
alter table sa_aplikace add foreign key (id_sd_category) references sd_category;
alter table sa_ekonomika add foreign key (id) references sa_aplikace;
alter table sa_ekonomika_majetek add foreign key (sa_ekonomika) references sa_ekonomika;
alter table sa_ekonomika_naklady add foreign key (id_ao) references sa_aplikace;
alter table sa_ekonomika_naklady add foreign key (typ) references sa_ekonomika_naklady_typy;
alter table sa_ekonomika_zakazka add foreign key (sa_ekonomika) references sa_ekonomika;
alter table sa_inventura add foreign key (id_app) references sa_aplikace;
alter table sa_inventura add foreign key (status) references sa_inventura_status;
alter table sa_inventura_detail add foreign key (puvodni_status) references sa_inventura_status;
alter table sa_inventura_detail add foreign key (inventura) references sa_inventura;
alter table sa_inventura_detail add foreign key (status) references sa_inventura_status;
alter table sa_opravneni add foreign key (jid) references jdo_item;
alter table sa_opravneni add foreign key (id_role) references sa_role;
alter table sa_pridelene_role add foreign key (typ_aplikace) references sa_typ_aplikace;
alter table sa_pridelene_role add foreign key (zadosti_id_odebrano) references sa_zadosti;
alter table sa_pridelene_role add foreign key (id_role) references sa_role;
alter table sa_pridelene_role add foreign key (id_stav) references sa_zadosti_stav;
alter table sa_pridelene_role add foreign key (zadosti_id_prideleno) references sa_zadosti;
alter table sa_pridelene_role add foreign key (id_standard) references st_standard;
alter table sa_role add foreign key (id_app) references sa_aplikace;
alter table sa_role add foreign key (id_sd_solveruser) references sd_solveruser;
alter table sa_role add foreign key (id_sd_solvergroup) references sd_solvergroup;
alter table sa_role add foreign key (id_sd_category) references sd_category;
alter table sa_sla add foreign key (id) references sa_aplikace;
alter table sa_spravce add foreign key (jid) references jdo_item;
alter table sa_spravce add foreign key (id_aplikace) references sa_aplikace;
alter table sa_spravce add foreign key (id_typ) references sa_spravce_typ;
alter table sa_spravce_opravneni add foreign key (page) references jdo_item;
alter table sa_spravce_opravneni add foreign key (id_typ) references sa_spravce_typ;
alter table sa_zadosti add foreign key (id_zadosti_stav) references sa_zadosti_stav;
alter table sa_zadosti add foreign key (zalozil) references jdo_item;
alter table sa_zadosti_zaevidovani add foreign key (id_sd_solveruser) references sd_solveruser;
alter table sa_zadosti_zaevidovani add foreign key (id_sd_solvergroup) references sd_solvergroup;
alter table sa_zadosti_zaevidovani add foreign key (id_sd_category) references sd_category;
alter table sa_zadosti_zaevidovani_dalsi_p add foreign key (id_zadosti) references sa_zadosti;
alter table sa_zadosti_zaevidovani_dalsi_p add foreign key (id_sd_solveruser) references sd_solveruser;
alter table sa_zadosti_zaevidovani_dalsi_p add foreign key (id_sd_solvergroup) references sd_solvergroup;
alter table sa_zadosti_zaevidovani_dalsi_p add foreign key (id_sd_category) references sd_category;
alter table st_skupina add foreign key (id_status) references st_skupina_status;
alter table st_skupina add foreign key (id_app) references sa_aplikace;
alter table st_skupina_misto add foreign key (id_skupina) references st_skupina;
alter table st_standard add foreign key (id_skupina) references st_skupina;
alter table st_standard add foreign key (id_role) references sa_role;
alter table jdo_limit add foreign key (jid) references jdo_item;
alter table jdo_limit add foreign key (sid) references s3_service;
alter table s3_data_sum add foreign key (joid) references jdo_item;
alter table s3_data_sum add foreign key (jid) references jdo_item;
alter table s3_data_sum add foreign key (sid) references s3_service;

-- views (read-only entities)

-- OSOBY_LOKALITY_V (entity OsobyLokality): one row per person of CDU_UZIVATEL that has a locality,
-- with the address of its workplace (ZadostiServiceImpl.getAdresaPracoviste). CDU_UZIVATEL.JMENO
-- holds "Prijmeni Jmeno"; ID_VEDOUCI is the head (VEDOUCI = 1) of the person's unit.
create view osoby_lokality_v as
select u.id,
       u.osobni_cislo,
       split_part(regexp_replace(trim(u.jmeno), '[,[:space:]]+', ' ', 'g'), ' ', 2)::varchar(255) as jmeno,
       split_part(regexp_replace(trim(u.jmeno), '[,[:space:]]+', ' ', 'g'), ' ', 1)::varchar(255) as prijmeni,
       null::varchar(255) as titul_pred,
       null::varchar(255) as titul_za,
       l.label,
       u.username,
       coalesce(u.mail_pre, u.ext_mail)::varchar(255) as email,
       u.vedouci::int8 as vedouci,
       u.datum_odchodu as odchod,
       u.mistnost as office,
       coalesce(u.ext_tel, u.linky)::varchar(255) as tel_cislo,
       u.ext_fax as fax,
       u.ext_mobil as mobil_cislo,
       u.interni::int8 as interni,
       u.aktivni::int8 as aktivni,
       ut.sap_id::varchar(255) as nakladove_stredisko,
       null::int8 as druh_skupina,
       (select min(v.id) from cdu_uzivatel v where v.utv_id = u.utv_id and v.vedouci = 1 and v.id <> u.id) as id_vedouci,
       null::timestamp as kdy_zmenil,
       u.lok_id,
       u.utv_id,
       l.ulice,
       l.cislo_popisne,
       l.cislo_orientacni,
       l.mesto,
       l.psc
from cdu_uzivatel u
join cdu_lokalita l on l.id = u.lok_id
left join cdu_utvar ut on ut.id = u.utv_id;

-- S3_DATA_SOUHRN_V (entity S3DataSouhrnV): s3_data_sum of the last six months (the period the
-- user-brief page shows, from the 1st of the month six months back) summed per service, person,
-- unit and month, with the service's texts, units, patterns and divisors. MESICNE is the month's
-- share of the six-month average, so summing it over the months gives the average per month.
create view s3_data_souhrn_v as
select d.sid,
       d.jid,
       d.joid,
       s.popis,
       s.jednotka1,
       s.jednotka2,
       s.pattern1,
       s.pattern2,
       s.divide1,
       s.divide2,
       sum(d.hodnota1) as hodnota1,
       sum(d.hodnota2) as hodnota2,
       sum(d.celkem) as celkem,
       sum(d.celkem) / 6 as mesicne,
       date_trunc('month', d.datum) as datum
from s3_data_sum d
join s3_service s on s.sid = d.sid
where d.datum >= date_trunc('month', current_date::timestamp) - interval '6 months'
group by d.sid, d.jid, d.joid, s.popis, s.jednotka1, s.jednotka2, s.pattern1, s.pattern2,
         s.divide1, s.divide2, date_trunc('month', d.datum);

-- functions

-- get_emptylog_sid(od, do, sid) (S3DataDAOImpl.findAllS3NulyzP5, export "Nuly z P5"): for every
-- month from od (inclusive) to do (exclusive), dates as 'YYYY-MM-DD', the persons (JDO_ITEM of
-- type 1, valid in that month) with no S3_DATA_DETAIL row of service sid in that month;
-- mesic is 'YYYY-MM'.
create function get_emptylog_sid(od text, "do" text, p_sid bigint)
returns table (mesic text, sid bigint, jid bigint)
language sql stable as $$
    select to_char(m.zacatek, 'YYYY-MM'), p_sid, i.jid
    from generate_series(date_trunc('month', od::timestamp), "do"::timestamp - interval '1 day', interval '1 month') as m(zacatek)
    join jdo_item i on i.itid = 1
        and i.zacatek < m.zacatek + interval '1 month'
        and i.konec >= m.zacatek
    where not exists (
        select 1 from s3_data_detail d
        where d.sid = p_sid
          and d.jid = i.jid
          and d.datum >= m.zacatek
          and d.datum < m.zacatek + interval '1 month')
    order by 1, 3
$$;
