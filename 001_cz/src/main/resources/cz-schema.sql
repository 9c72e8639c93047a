-- Schema of the export program (PostgreSQL), one table per entity of cz.almerio.core.model.
-- Idempotent: run on every start by applicationContext-core.xml. Serial ids create the
-- <table>_id_seq sequences the entities draw from.

CREATE TABLE IF NOT EXISTS public.address (
    id serial PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS public.logs (
    id serial PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS public."user" (
    id serial PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS public.config (
    param varchar(100) PRIMARY KEY,
    value varchar(255)
);

CREATE TABLE IF NOT EXISTS public.version (
    dbversion varchar(50) NOT NULL,
    build varchar(50) NOT NULL,
    PRIMARY KEY (dbversion, build)
);

CREATE TABLE IF NOT EXISTS public.carrier (
    id serial PRIMARY KEY,
    code varchar(50),
    name varchar(250)
);

CREATE TABLE IF NOT EXISTS public.shippingagent (
    id serial PRIMARY KEY,
    code varchar(50),
    name varchar(250)
);

CREATE TABLE IF NOT EXISTS public.containerisotype (
    id serial PRIMARY KEY,
    code varchar(2) NOT NULL,
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.conveyancetype (
    id serial PRIMARY KEY,
    name varchar(255)
);

CREATE TABLE IF NOT EXISTS public.customer (
    id serial PRIMARY KEY,
    name varchar(255) NOT NULL,
    contact1 varchar(255),
    contact2 varchar(255)
);

CREATE TABLE IF NOT EXISTS public.goodscode (
    id serial PRIMARY KEY,
    code varchar(4) NOT NULL,
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.officer (
    id serial PRIMARY KEY,
    username varchar(50) NOT NULL UNIQUE,
    password varchar(64) NOT NULL,
    name varchar(255),
    department varchar(255),
    position varchar(255),
    phone varchar(255),
    contact2 varchar(255),
    rights integer
);

CREATE TABLE IF NOT EXISTS public.ordertype (
    id serial PRIMARY KEY,
    bhtcode varchar(3),
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.packagetype (
    id serial PRIMARY KEY,
    code varchar(10),
    blgcode varchar(4),
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.schuppencode (
    id serial PRIMARY KEY,
    code varchar(10),
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.statuscode (
    code varchar(3) PRIMARY KEY,
    description varchar(255)
);

CREATE TABLE IF NOT EXISTS public.dgcode (
    id integer PRIMARY KEY,
    uncode varchar(6) NOT NULL,
    description varchar(1000) NOT NULL,
    class varchar(4) NOT NULL,
    packagegroup smallint NOT NULL,
    packagegroupdesc varchar(255),
    UNIQUE (uncode, description, class, packagegroup)
);

CREATE TABLE IF NOT EXISTS public.hnmtodacosygoodcodes (
    id integer PRIMARY KEY,
    goodcode integer REFERENCES public.goodscode (id),
    hnm_from integer,
    hnm_to integer,
    label varchar(255)
);

CREATE TABLE IF NOT EXISTS public.portvoyage (
    id serial PRIMARY KEY,
    shippingagent integer REFERENCES public.shippingagent (id),
    carrier integer REFERENCES public.carrier (id),
    voyageno varchar(6) NOT NULL,
    vesselname varchar(255),
    callsign varchar(255),
    sisshipno varchar(7) NOT NULL UNIQUE,
    portofdeparture varchar(5),
    portofdestination varchar(5),
    etd date,
    eta date,
    carrier_name varchar(250),
    carrier_code varchar(50),
    shippingagent_name varchar(250),
    shippinagent_code varchar(50)
);

CREATE TABLE IF NOT EXISTS public.shipment (
    id serial PRIMARY KEY,
    customer integer NOT NULL REFERENCES public.customer (id),
    lastopenedby integer NOT NULL REFERENCES public.officer (id),
    ordertype integer NOT NULL REFERENCES public.ordertype (id),
    officer integer NOT NULL REFERENCES public.officer (id),
    shipmentno varchar(255) UNIQUE,
    customerref varchar(35) NOT NULL UNIQUE,
    prcorresponding varchar(255),
    zappstatus varchar(255),
    orderrefno integer,
    senttobht smallint,
    lastopened timestamp NOT NULL,
    imported boolean
);

CREATE TABLE IF NOT EXISTS public.transport (
    id serial PRIMARY KEY,
    shipment integer NOT NULL REFERENCES public.shipment (id),
    portvoyage integer NOT NULL REFERENCES public.portvoyage (id),
    schuppencode integer REFERENCES public.schuppencode (id),
    lloydsno varchar(255),
    portofloading varchar(5),
    portofdischarge varchar(5),
    placeofloading varchar(35),
    placeofdischarge varchar(35),
    terminal varchar(150)
);

CREATE TABLE IF NOT EXISTS public.conveyance (
    id serial PRIMARY KEY,
    shipment integer NOT NULL REFERENCES public.shipment (id),
    conveyancetype integer REFERENCES public.conveyancetype (id),
    value1 varchar(255),
    value2 varchar(255),
    value3 varchar(255)
);

CREATE TABLE IF NOT EXISTS public.declaration (
    id serial PRIMARY KEY,
    shipment integer NOT NULL REFERENCES public.shipment (id),
    mrn varchar(18),
    complete boolean
);

CREATE TABLE IF NOT EXISTS public.container (
    id serial PRIMARY KEY,
    declaration integer REFERENCES public.declaration (id),
    shipment integer NOT NULL REFERENCES public.shipment (id),
    containerisotype integer REFERENCES public.containerisotype (id),
    containerno varchar(12) NOT NULL,
    shippersowned boolean,
    grossweight real,
    loadstatus char(1),
    containerstatus char(1),
    oversizeunit varchar(3),
    containertypecode varchar(4),
    manifestposno varchar(4),
    height char(1),
    length char(1),
    booking varchar(12),
    taraweight real
);

CREATE TABLE IF NOT EXISTS public.goodsitem (
    id serial PRIMARY KEY,
    declaration integer REFERENCES public.declaration (id),
    container integer NOT NULL REFERENCES public.container (id),
    packagetype integer REFERENCES public.packagetype (id),
    goodscode integer NOT NULL REFERENCES public.goodscode (id),
    pieces integer,
    grossweight real,
    itemseqno integer NOT NULL,
    complete boolean,
    shortage boolean,
    emsfire varchar(6),
    emsspill varchar(6),
    marinepolutant boolean,
    mainlabel varchar(4),
    seclabel1 varchar(4),
    seclabel2 varchar(4),
    stowage char(1),
    flashpoint varchar(4),
    remarks varchar(130),
    explosivesnettweight real,
    trigger varchar(130),
    waterhazardclass char(1),
    dgrpackagetype varchar(4),
    radiocategory varchar(5),
    idmark varchar(15),
    activity bigint,
    transportindex real,
    criticalindex real,
    explosivescert boolean,
    dgclass varchar(4),
    dguncode varchar(6),
    dgpackagegroup smallint,
    quantitytype varchar(8),
    dgdescription varchar(1000),
    UNIQUE (container, itemseqno)
);

CREATE TABLE IF NOT EXISTS public.fttransfer (
    id serial PRIMARY KEY,
    verfahrensid varchar(4) NOT NULL,
    sentdate timestamp,
    exchangeref integer,
    content text,
    type varchar(3)
);

CREATE TABLE IF NOT EXISTS public.ftorder (
    id serial PRIMARY KEY,
    shipment integer NOT NULL REFERENCES public.shipment (id),
    fttransfer integer REFERENCES public.fttransfer (id),
    seqno integer NOT NULL,
    orderrefno integer
);

CREATE TABLE IF NOT EXISTS public.ftresponse (
    id serial PRIMARY KEY,
    zappstatus varchar(3) REFERENCES public.statuscode (code),
    shipment integer NOT NULL REFERENCES public.shipment (id),
    fttransfer integer REFERENCES public.fttransfer (id),
    orderrefno integer NOT NULL,
    datereceived timestamp,
    statusdate timestamp,
    content text
);
